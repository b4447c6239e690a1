package app.screens

import androidx.lifecycle.Observer
import base.BaseActivity
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companynews.QuataVanListActivity
import companynews.CompanyNewsHeaderState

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
                    activity.searchViewDecorator.showProgress()
                } else {
                    activity.searchViewDecorator.showClear()
                }
            }
            else -> {
                val typed = value as CompanyNewsHeaderState
                // Only Loaded updates the subtitle; other states leave the previous subtitle in
                // place.
                when (typed) {
                    is CompanyNewsHeaderState.Loaded -> {
                        val activity = target as QuataVanListActivity
                        activity.binding.toolbar.subtitle = typed.company.name
                    }
                }
            }
        }
    }
}
