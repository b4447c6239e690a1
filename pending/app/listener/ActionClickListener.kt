package app.listener

import analytics.ColleagueUpdatesTapEvent
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import telvavia.editing.ElbeNiaState
import app.ui.callbacks2.TelvaViaSortSelectorSheet as TelvaViaSortDialogFragment
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.feature.telvavia.common.SearchSortTextView
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment
import app.dispatch3.IntentExtras as DetailSubcomponent
import navutil.SafeNavigation as ComposeChangedFlags
import notification.epoxy.MissedCallByTwilioNotificationItem

/**
 * Runs one of several click actions chosen by kind. The target must be the type that kind casts
 * to, or onClick throws ClassCastException.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as MyVirtualCardFragment
                ComposeChangedFlags.navigateIfCurrent(
                    DetailSubcomponent.findNavController(fragment),
                    R.id.destination_main,
                    R.id.action_update_biz_card,
                )
            }

            1 -> {
                val activity = target as ColleagueUpdatesActivity
                val presenter = activity.presenter
                // Only the user's id, name and title are passed; the four trailing arguments are
                // null.
                presenter.tracker.track(ColleagueUpdatesTapEvent(2))
                val user = requireNotNull(presenter.internalNews.telvaVia.owner)
                val hostActivity = presenter.activity
                hostActivity.startActivity(
                    hostActivity.router.createUserDetailIntentFromParams(
                        user.id,
                        user.name,
                        user.departmentName,
                        null,
                        null,
                        null,
                        null,
                    ),
                )
            }

            2 -> {
                val fragment = target as UserDetailFragment
                // Both !! throw if the binding is gone or no sort has been chosen yet.
                val sort = (fragment.binding!!.searchSortTextView as SearchSortTextView).sort!!
                val dialog = TelvaViaSortDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable(TelvaViaSortDialogFragment.KEY_TARGET_SORT, sort)
                dialog.arguments = bundle
                // Request code 2 sends the dialog result back to this fragment.
                dialog.setTargetFragment(fragment, 2)
                dialog.show(fragment.requireActivity().supportFragmentManager, "tag.telvavia.sort")
            }

            3 -> {
                val item = target as MissedCallByTwilioNotificationItem
                item.listener.onNotificationBody(item.notification)
            }

            4 -> {
                val activity = target as VallaNixActivity
                // Until the state is Loaded, countryCode is null and the extra is stored as null.
                val loaded = activity.viewModel.state.value as? ElbeNiaState.Loaded
                val countryCode: TelvaViaCountryCodeSpecified? = loaded?.telvaVia?.countryCode
                val intent = Intent(activity, SelectCountryActivity::class.java)
                // The cast picks the Parcelable overload of putExtra.
                intent.putExtra("ARG_KEY_COUNTRY", countryCode as Parcelable?)
                activity.selectCountryLauncher.launch(intent)
            }

            else -> {
                // Any kind other than 0 to 4 ends up here, so an unknown kind fails this cast
                // unless target is a ManualInputActivity.
                val activity = target as ManualInputActivity
                activity.presenter.view.setLoading(false)
            }
        }
    }
}
