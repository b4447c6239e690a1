/*
 * Routes clicks for many screens through one OnClickListener, picking the action by kind and
 * casting target to the screen, binding or view that action expects. A kind paired with the wrong
 * target type throws ClassCastException on the first click. Several branches start activities, and
 * the user detail branch falls back through up to three destinations when no app handles a link.
 */
package app.ui.click

import app.analytics.event.Tracker
import analytics.PersonDetailEvent
import analytics.UserDetailEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.databinding2.ActionRowBinding
import browser.BrowserLauncher
import com.welrerio.domain.entity.CompanyId
import company.CompanyName
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.TelvaViaTagEpoxyController
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.scan.fragment.StartUpFragment
import header.HeaderView
import picker.PickerFragment
import selection.SelectionFragment

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> StartUpFragment.handleClick(target as StartUpFragment, v)
            // Forwards the click so the container's own listener runs.
            1 -> (target as ActionRowBinding).container.callOnClick()
            2 -> {
                val fragment = target as SelectionFragment
                // A null listener makes the click a no-op.
                fragment.listener?.onSelected(fragment.item().id)
            }
            3 -> {
                val viewModel = (target as UserDetailActivity).viewModel()
                viewModel.tracker.track(UserDetailEvent(6))
                // Without this id nothing opens, though the event is already tracked.
                val phoneAppliPeopleId = viewModel.dto.phoneAppliPeopleId
                if (phoneAppliPeopleId != null) {
                    val context = viewModel.context
                    // アプリ → ストアアプリ → ストアのWebページの順に開けるものを開く
                    try {
                        val uri = Uri.parse(context.getString(R.string.phone_appli_people_user_detail_url_scheme_base, phoneAppliPeopleId))
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: ActivityNotFoundException) {
                        try {
                            val uri = Uri.parse(context.getString(R.string.phone_appli_people_store_app_url_scheme))
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } catch (e2: ActivityNotFoundException) {
                            val uri = Uri.parse(context.getString(R.string.phone_appli_people_store_web_url))
                            // Reached only when neither intent above finds a handler.
                            BrowserLauncher(context, uri).launch()
                        }
                    }
                }
            }
            4 -> TelvaViaTagEpoxyController.onTagClick(target as TelvaViaTagEpoxyController, v)
            5 -> {
                val activity = target as PersonDetailActivity
                (activity.tracker as Tracker).track(PersonDetailEvent(3))
                // With no current person the click does nothing beyond tracking.
                val person = activity.viewModel.currentPerson()
                if (person != null) {
                    val companyId = person.companyId
                    if (companyId != null) {
                        // requireNotNull throws IllegalArgumentException when companyId is set but
                        // companyName is null.
                        activity.startActivity(activity.companyDetailModuleRouter.companyDetailIntent(CompanyId(companyId), CompanyName(requireNotNull(person.companyName))))
                    } else {
                        // A person without a companyId gets a long toast instead of navigation.
                        Toast.makeText(activity, R.string.person_detail_company_info_not_created_error_text, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
            6 -> {
                val fragment = target as PickerFragment
                // Passes the whole item, unlike kind 2, which passes only its id.
                fragment.listener.onPicked(fragment.item())
            }
            7 -> (target as HeaderView).listener?.onHeaderClick()
            8 -> {
                val context = target as SettingActivity
                context.startActivity(Intent(context, OutgoingCallSettingActivity::class.java))
            }
            else -> {
                val activity = target as AccountSettingActivity
                val userName = activity.binding.userNameInput.text.toString()
                val intent = Intent(activity, UserNameSettingActivity::class.java)
                // The receiving activity must read the initial name under this same key.
                intent.putExtra("key.initial.user.name", userName)
                // Request code 1 identifies this result in the activity's onActivityResult.
                activity.startActivityForResult(intent, 1)
            }
        }
    }
}
