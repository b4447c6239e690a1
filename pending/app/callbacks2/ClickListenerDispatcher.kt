package app.callbacks2

import app.setting.account.UserImageType as AccountDialogType
import app.screen.ClickCallback
import tracking.AboutSansanEvent
import analytics.AccountSettingEvent
import analytics.PersonDetailEvent
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.dispatch3.IntentExtras
import browser.BrowserLauncher
import com.welrerio.R
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.Twilio
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.companydetail.list.CompanyDetailItemViewHolder
import com.welrerio.feature.privacysetting.PinCodeSettingActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import app.ui.common.PermissionDialogFragment as ConfirmDialogFragment
import app.contact.ContactEditRequest
import app.contact.ContactEditCallerScreenName as ScreenSource
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import contactrow.ContactRowViewHolder
import app.ui.datepicker.DatePickers
import ui.dialog.ListBottomSheetDialogFragment
import app.ui.inputlanguage.RadioLanguageModel as LanguageViewHolder
import scan.ScanItemViewHolder
import photoselection.PhotoSelectionDialog
import app.navigation2.TelvaViaAction
import viewfx.ClickEffects
import java.util.ArrayList
import java.util.Date

// One click listener for several views: [kind] selects the behaviour, [target] is the object it acts on.
class ClickListenerDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Each kind casts target to one fixed type, so pairing a kind with the wrong target throws
     * ClassCastException on click.
     */
    override fun onClick(view: View?) {
        when(this.kind) {
            // Kinds 0 and 1 only invoke the target, with no use of the clicked view.
            0 -> (this.target as ClickAction).invoke()
            1 -> {
                val callback = this.target as ClickCallback
                callback.invoke()
            }
            2 -> {
                val holder = this.target as LanguageViewHolder
                holder.listener.onCultureSelected(holder.languageItem.language)
            }
            3 -> {
                val holder = this.target as CapturedTelvaViaSettingActivity.Host
                val state = holder.activity.presenter
                // With no exchange date stored yet, the picker opens on the current date and time.
                val exchangeDate = state.captureViewModel.captureDate ?: Date()
                val activity = state.activity
                DatePickers.show(
                    activity,
                    activity.presenter::onDateSelected,
                    exchangeDate
                )
            }
            4 -> {
                val holder = this.target as ContactRowViewHolder
                val presenter = holder.presenter
                // Without a presenter the click is ignored.
                if (presenter == null) return
                presenter.onRowClicked(holder.requireItem().id)
            }
            5 -> {
                val holder = this.target as CompanyDetailItemViewHolder
                holder.listener.onItemClicked(holder.requireItem().id)
            }
            6 -> {
                val callHistory = this.target as CallHistoryActivity
                // A DIAL intent with no data opens the dialer with an empty number and needs no
                // call permission.
                val dialIntent = Intent("android.intent.action.DIAL")
                callHistory.startActivity(dialIntent)
            }
            7 -> {
                val userDetail = this.target as UserDetailActivity
                val colleague = userDetail.presenter
                val userColleague = colleague.dto.userProfileTel
                // Without any phone data the click does nothing.
                if (userColleague == null) return
                // Each number adds an entry only when present, and each kind of number gets its
                // own tag.
                val w1 = userColleague.phoneNumber?.let { number ->
                    TelvaViaAction.UserTelAction(number, "tag.colleague.phone", number)
                }
                val w2 = userColleague.cellPhoneNumber?.let { number ->
                    TelvaViaAction.UserMobileAction(number, "tag.colleague.company.mobile", number)
                }
                val w3 = userColleague.privateCellPhoneNumber?.let { privateMobile ->
                    TelvaViaAction.PrivateMobileAction(privateMobile, "tag.colleague.private.phone", privateMobile)
                }
                val w4 = userColleague.extensionNumber?.let { extension ->
                    TelvaViaAction.PhoneExtensionAction(extension, "tag.extension", null)
                }
                val userProfile = colleague.userProfile
                val deviceCallChecker = colleague.welrerioCallFeature
                // The call-service entry is considered only with a loaded profile and the checker
                // enabled. Callable gives a call entry, and the two known uncallable statuses give
                // a text entry. Any other status gives none.
                val w5 = if (userProfile != null && deviceCallChecker.isVoiceEnabled) {
                    userProfile.user.twilioCallableStatus?.let { status ->
                        if (status.isCallable) {
                            TelvaViaAction.TwilioCallAction()
                        } else {
                            val resources = colleague.activity.resources as Resources
                            when (status.unCallableStatus) {
                                Twilio.UnCallableStatus.CONTRACT_UNAVAILABLE_CALL ->
                                    TelvaViaAction.DisabledPhoneCallAction(
                                        resources.getString(R.string.welrerio_call_contract_unavailable_call_text),
                                        "tag.twilio.contract.unavailable.call",
                                        null
                                    )
                                Twilio.UnCallableStatus.OTHER ->
                                    TelvaViaAction.DisabledPhoneCallAltAction(
                                        resources.getString(R.string.welrerio_call_other_text),
                                        "tag.twilio.other",
                                        null
                                    )
                                else -> null
                            }
                        }
                    }
                } else null
                // Entries stay in this order with nulls dropped. For example, only a phone and an
                // extension give two entries, phone first.
                val renew = arrayOf<TelvaViaAction?>(w1, w2, w3, w4, w5).filterNotNullTo(ArrayList())
                val activity = colleague.activity
                when {
                    // A single entry with the checker off is used directly without a dialog. An
                    // empty list with the checker off does nothing.
                    renew.size == 1 && !deviceCallChecker.isVoiceEnabled -> {
                        val tel = renew.first()
                        activity.onTelItemSelected(tel.label, tel.tag)
                    }
                    // With the checker enabled the dialog always shows, even for zero or one
                    // entry.
                    renew.size > 1 || deviceCallChecker.isVoiceEnabled -> {
                        val header = activity.getString(R.string.phone_number_selection_header)
                        val selectDialog = ListBottomSheetDialogFragment()
                        val bundle = Bundle()
                        IntentExtras.putList(bundle, "key.items", renew)
                        bundle.putString("key.header.text", header)
                        selectDialog.arguments = bundle
                        selectDialog.setTargetFragment(null, 0)
                        selectDialog.show(activity.supportFragmentManager, "tag.tel.select.dialog")
                    }
                    else -> {}
                }
            }
            8 -> {
                val personDetail = this.target as PersonDetailActivity
                val mixpanel = personDetail.tracker
                // The event is tracked before the person check, so it is recorded even when no
                // person is loaded.
                mixpanel.track(PersonDetailEvent(6))
                val person = personDetail.viewModel.currentPerson()
                if (person != null) {
                    val obvaTec = ObvaTec.Companion.createInstance(person)
                    val screenSource = ScreenSource.PersonInfo
                    personDetail.startActivityForResult(
                        ContactEditActivity.createIntent(
                            personDetail, ContactEditRequest.NewFromObvaTec(obvaTec, screenSource)
                        )
                    , 1)
                }
            }
            9 -> {
                val holder = this.target as ScanItemViewHolder
                // The view is required here, and a null view throws before the effect or the
                // listener runs.
                ClickEffects.play(holder, view!!, true)
                holder.listener.onScanItemClicked(holder.requireItem())
            }
            10 -> {
                val confirmDialog = this.target as ConfirmDialogFragment
                // The dialog is dismissed whether or not a listener is set.
                confirmDialog.listener?.onConfirmed()
                confirmDialog.dismiss()
            }
            11 -> {
                val about = this.target as AboutWelrerioActivity
                val presenter = about.presenter
                // The event is tracked before the browser is launched.
                presenter.logger.track(AboutSansanEvent(0))
                val activity = presenter.activity
                val telvaViaModiLinkUri = Uri.parse(activity.getString(R.string.url_scan_for_trees))
                BrowserLauncher.launch(BrowserLauncher(activity as Activity, telvaViaModiLinkUri))
            }
            12 -> {
                val settingActivity = this.target as SettingActivity
                val context = settingActivity.presenter.context
                val intent = Intent(context, NotificationSettingActivity::class.java)
                context.startActivity(intent)
            }
            13 -> {
                val privacySetting = this.target as PrivacySettingActivity
                val context = privacySetting.presenter.activity
                val intent = Intent(context, PinCodeSettingActivity::class.java)
                // Started for a result, so the PIN screen's outcome returns to this activity under
                // request code 2.
                context.startActivityForResult(intent, 2)
            }
            else -> {
                val accountSetting = this.target as AccountSettingActivity
                val presenter = accountSetting.presenter
                presenter.tracker.track(AccountSettingEvent(0))
                val type = AccountDialogType.BACKGROUND
                val manager = presenter.activity.supportFragmentManager
                // The dialog's fragment tag is the type's toString().
                PhotoSelectionDialog.show(manager, type.toString())
            }
        }
    }
}
