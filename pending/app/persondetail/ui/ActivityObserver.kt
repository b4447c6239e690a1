/*
 * Two unrelated observers share this class, and kind picks one. Kind 0 takes a Boolean and uses it
 * to enable or disable the share item in the person detail toolbar. Any other kind takes a
 * CompanyInfoState and pushes it into the company contact list adapter. The activity and the value
 * are cast without checks, so pairing a kind with the wrong activity or value type throws
 * ClassCastException.
 */
package app.persondetail.ui

import androidx.lifecycle.Observer
import app.ui.ViewActivityFailure
import app.ui.ViewActivityLambda
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.companydetail.CompanyInfoState
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity

class ActivityObserver(
    val activity: androidx.appcompat.app.AppCompatActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = this.activity
        when (this.kind) {
            0 -> {
                // A non-Boolean value throws ClassCastException here.
                val isVisible = value as Boolean
                (activity as PersonDetailActivity).binding
                    .toolbar.menu.findItem(R.id.share)
                    .setEnabled(isVisible)
            }
            else -> {
                // Every kind except 0 reaches this branch and expects a CompanyInfoState.
                val state = value as CompanyInfoState
                val companyActivity = activity as CompanyContactListActivity
                val adapter = companyActivity.getAdapter()

                when (state) {
                    is CompanyInfoState.Empty -> {
                        // Empty is the only state that does not follow its adapter update with
                        // refresh().
                        adapter.showEmpty()
                    }
                    is CompanyInfoState.Loaded -> {
                        adapter.replaceItems(state.items)
                        // The state's title is stored in nextCursor before the adapter is
                        // refreshed.
                        companyActivity.nextCursor = state.title
                        adapter.refresh()
                    }
                    is CompanyInfoState.Loading -> {
                        // Loading and Failed each hand the adapter a callback object built from a
                        // fixed number and the activity.
                        adapter.showLoading(
                            ViewActivityLambda(21, companyActivity)
                        )
                        adapter.refresh()
                    }
                    is CompanyInfoState.Failed -> {
                        adapter.showError(
                            ViewActivityFailure(14, companyActivity)
                        )
                        adapter.refresh()
                    }
                }
            }
        }
    }
}
