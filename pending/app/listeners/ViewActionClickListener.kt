package app.listeners

import app.message.contact.ContactListActionLambda
import android.view.View
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import contactlist.CompanyDetailViewProperty
import app.dispatch3.IntentExtras
import obrarel.ObraRelModel
import io.MuteState
import io.MuteToggledAction
import navutil.SafeNavigation as NavigationExtensions
import passcode.PasscodeKey
import tracking.IconRequestTutorialCloseEvent
import tracking.NewsBizCardClickEvent

/**
 * Click listener whose behaviour is chosen by [action]; [target] is cast to the type that branch expects.
 */
class ViewActionClickListener(@JvmField val action: Int, @JvmField val target: Any?) : View.OnClickListener {
    /**
     * Each branch casts target without checking it first. A target of the wrong type throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as MiteTraReportActivity).finish()
            1 -> {
                val creator = (target as CallActivity).muteToggleActionCreator
                val call = creator.callStore.activeCall
                val muted: Boolean
                // With no active call nothing is muted, and the dispatched state is unmuted.
                if (call != null) {
                    // This toggles the call, so a muted call becomes unmuted.
                    muted = !call.isMuted
                    call.mute(muted)
                } else {
                    muted = false
                }
                creator.dispatcher.dispatch(MuteToggledAction(MuteState(muted)))
            }
            2 -> {
                val presenter = (target as RenewalTelvaViaNewsActivity).presenter
                // The click is tracked before leaving for the biz card detail screen.
                presenter.tracker.track(NewsBizCardClickEvent(4))
                val telvaViaId = presenter.renewalTelvaViaNews.newTelvaVia.id
                val activity = presenter.activity
                activity.startActivity(activity.tracker.createPersonDetailIntent(telvaViaId, null, null))
            }
            3 -> NavigationExtensions.navigateIfCurrent(
                IntentExtras.findNavController(target as RegistrationConfirmFragment),
                R.id.destination_registration_confirm,
                R.id.action_update_or_register_biz_card
            )
            4 -> {
                val item = target as CompanyDetailViewProperty
                // If moveToContactInfo is null, the click does nothing.
                item.moveToContactInfo?.onContactClick(ContactId(item.viewProperty.contactId))
            }
            5 -> (target as ContactListActionLambda).invoke()
            6 -> {
                val model = target as ObraRelModel
                model.clickListener?.onClick(model.obraRel)
            }
            7 -> {
                val activity = target as IconRequestSettingTutorialActivity
                // The checkbox state is recorded before the activity finishes, while binding is
                // still readable.
                activity.tracker.track(IconRequestTutorialCloseEvent(activity.binding.neverShowAgainCheckBox.isChecked))
                activity.finish()
            }
            else -> (target as PasscodeInputView).appendDigit(PasscodeKey.Zero)
        }
    }
}
