package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.New
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.companydetail.list.CompanyDetailItemViewHolder as CompanyDetailListItemView
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.setting.account.UserImageType as AccountSettingDialogTag
import analytics.AccountSettingEvent
import analytics.PersonDetailEvent
import analytics.UserDetailEvent
import browser.BrowserLauncher
import app.navigation2.AddressFormatter
import zalvavex.ZalvaVexCompanyContactView
import listbinding.ClickableRowBinding
import navsupport.FragmentNavigation
import photoselection.PhotoSelectionDialog
import messaging.MessageThreadIntents
import app.toolbar.openMapAppFromActivity
import notification.epoxy.CreateVirtualCardBySuggestionModel as SuggestionNotificationView

// One click listener shared by several screens; kind selects the action run on target.
class ActionClickListener2(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * The cast in each branch must match the target passed with that kind; a mismatched target
     * throws ClassCastException at click time.
     */
    override fun onClick(view: View) {
        val t = target
        when (kind) {
            0 -> {
                (t as ClickAction).invoke()
            }

            1 -> {
                // Both lists are checked in turn, so one tap retries whichever of the colleague
                // search or the department list last ended in an error (the screen's own retry).
                (t as DepartmentColleagueSearchActivity).handleSearchState()
            }

            2 -> {
                val d = (t as ClickableRowBinding).clickTarget
                // A row whose target is not clickable ignores the tap instead of forwarding it.
                if (d.isClickable) d.callOnClick()
            }

            3 -> {
                val a = t as CapturedTelvaViaSettingActivity
                val vm = a.imageUploader
                val source = a.inputSource.value
                // The sender reports its progress (the saving state) through its dispatcher while
                // the cards are sent off the main thread.
                vm.execute(source)
            }

            4 -> {
                val a = t as ZalvaVexCompanyContactView
                val cm = a.listener
                // With no listener set, the tap does nothing.
                if (cm != null) {
                    cm.onContactClick(a.item.personId, a.item.companyId)
                }
            }

            5 -> {
                val f = t as CompanyDetailListItemView
                val cm = f.listener
                cm.onItemClicked(f.requireItem().id)
            }

            6 -> {
                val v = (t as UserDetailActivity).presenter

                val f = UserDetailEvent(7)

                v.tracker.track(f)
                val n = New()
                val u = v.dto

                // Null name or department name is sent as an empty string; the user is added as a
                // selected recipient of the new message.
                n.selectedUsers.add(
                    MessageUser(
                        u.userId,
                        u.userName ?: "",
                        u.userDepartment ?: ""
                    )
                )
                v.activity.startActivity(
                    MessageThreadIntents(v.activity).createIntent(n, "", emptyList())
                )
            }

            7 -> {
                val a = t as PersonDetailActivity
                val f = PersonDetailEvent(6)

                a.tracker.track(f)
                val state = a.viewModel.state.value

                val j = a.locationSetting

                val p = state.person
                // No map is opened when the person has no address or the formatted address is
                // blank.
                val ra = p?.address?.let {
                    val postalCode = it.postalCode
                    val prefecture = it.prefecture
                    val city = it.city
                    val street = it.street
                    val building = it.building
                    val countryCode = p.countryCode
                    // The postal code is formatted with the current locale setting before it is
                    // joined with the other parts.
                    val ps = postalCode?.let { code -> AddressFormatter.PostalCodeFormatter.formatPostalCode(code, j) }
                    when (countryCode) {
                        TelvaViaCountryCode.JAPAN -> AddressFormatter.formatMultiline(ps, prefecture, city, street, building)
                        TelvaViaCountryCode.UNKNOWN -> AddressFormatter.formatInline(ps, prefecture, city, street, building)
                        // A missing country code is treated like UNKNOWN and uses the international
                        // layout.
                        null -> AddressFormatter.formatInline(ps, prefecture, city, street, building)
                    }
                        .takeIf { s -> !s.isBlank() }
                        .takeUnless { s -> s.isNullOrBlank() }
                }
                if (ra != null) {
                    // Opening the map app runs in the activity's lifecycle scope, so it is cancelled
                    // if the activity is destroyed.
                    a.lifecycleScope.launch { openMapAppFromActivity(a, ra) }
                }
            }

            8 -> {
                val a = t as QrCodeFragment
                val nav = FragmentNavigation.controllerOf(a)
                // When there is no back stack entry to pop, the hosting activity is closed; a
                // detached fragment has no activity, so nothing happens then.
                if (!nav.navigateBack()) a.activity?.finish()
            }

            9 -> {
                val a = t as SuggestionNotificationView
                val vm = a.listener
                val notification = a.notification
                vm.onCreateVirtualCardBySuggestion(notification)
            }

            10 -> {
                val a = t as AboutWelrerioActivity
                val vm = a.presenter
                // The privacy policy URL depends on whether the contract country is Japan.
                val url = if (vm.me.isContractCountryJapan) vm.activity.getString(R.string.url_privacy_policy_jp) else vm.activity.getString(R.string.url_privacy_policy_global)
                BrowserLauncher(vm.activity, Uri.parse(url)).launch()
            }

            11 -> {
                val activity = (t as SettingActivity).presenter.activity
                val router = activity.privacySettingModuleRouter
                // CLEAR_TOP closes activities above an existing PrivacySettingActivity in the task
                // instead of stacking another copy.
                activity.startActivity(
                    Intent(router.context, PrivacySettingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                )
            }

            else -> {
                val v = (t as AccountSettingActivity).presenter

                // The tap is tracked before the icon dialog is shown.
                v.tracker.track(AccountSettingEvent(0))

                val tag = AccountSettingDialogTag.ICON

                // The dialog tag is the enum's string form.
                PhotoSelectionDialog.show(v.activity.supportFragmentManager, tag.toString())
            }
        }
    }
}
