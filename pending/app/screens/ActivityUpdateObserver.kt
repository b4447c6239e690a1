package app.screens

import androidx.lifecycle.Observer
import base.BaseActivity
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companynews.QuataVanListActivity
import companynews.CompanyNameResult as CompanyNewsHeaderState

class ActivityUpdateObserver(
    val target: BaseActivity,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // kind picks both the value type and the target class; a mismatched pair throws
        // ClassCastException at the casts.
        when (kind) {
            0 -> {
                val typed = value as Boolean
                val activity = target as SolbeRexActivity
                if (typed) {
                    activity.searchViewHelper.showProgress()
                } else {
                    activity.searchViewHelper.showClear()
                }
            }
            else -> {
                val typed = value as CompanyNewsHeaderState
                // Only a loaded company name updates the subtitle; other states leave the previous subtitle in
                // place.
                when (typed) {
                    is CompanyNewsHeaderState.Success2 -> {
                        val activity = target as QuataVanListActivity
                        activity.binding.toolbar.subtitle = typed.text.value
                    }
                }
            }
        }
    }
}
