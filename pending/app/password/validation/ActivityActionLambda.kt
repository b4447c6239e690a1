package app.password.validation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.event.AppScreenEvents as CompanyModificationEvent
import app.analytics.event.CompanyTapEvent
import app.analytics.event.OpenUrlEvent as EventImpl
import app.analytics.event.FollowNotificationOpenEvent
import app.analytics.event.NotificationEvent
import app.analytics.event.StartupEvent
import app.telvavia.image2.TelvaViaImageSideAction
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.dispatch6.DispatchPresenter
import expiration.TextValue as ExchangeUrl
import app.navigation2.TelvaViaAction
import app.navigation2.LinkUrl
import app.navigation2.Permalink
import app.navigation2.VirtualCardLink
import app.notification.NotificationDisplay
import app.location.PreferenceHelper
import registrationstate.RegistrationState
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import ui.dialog.ListBottomSheetDialogFragment
import app.dispatch3.IntentExtras as BundleUtils
import app.zalnotor.ImportSource
import app.zalnotor.ShortcutParameter
import app.virtualcard.link.FallbackLink
import app.virtualcard.router.VirtualCardRouterImpl
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.PushNotificationCategory
import com.welrerio.domain.entity.Company
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.companydetail.CompanyInformationActivity
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithoutCandidateFragment
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import me.MeRepositoryHolder
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import scan.detection.Rect2
import toast.util.ValidatingTextWatcher

/**
 * Zero-argument callbacks of several screens, selected by [type] and run against [target].
 */
class ActivityActionLambda(val type: Int, val target: Any?) : () -> Any? {

    /**
     * Each branch casts target to the type that branch expects, so a type and target that don't
     * match throw ClassCastException. Any type outside 0 to 17 runs the startup dispatch branch.
     * Branches with no result return Unit.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val activity = target as PasswordSettingActivity
                // All validators run so that every field shows its own error.
                val isNewPasswordValid =
                    activity.getCurrentPasswordField().validate() and activity.getNewPasswordField().validate() and (activity.reentryPasswordField.value as ValidatingTextWatcher).validate()
                // Only the current and new passwords are passed on; the confirmation field is
                // validated but not sent.
                if (isNewPasswordValid) {
                    activity.passwordSettingActionCreator.execute(
                        activity.getCurrentPasswordField().getText(),
                        activity.getNewPasswordField().getText()
                    )
                } else {
                    activity.showValidationErrors()
                }
                Unit
            }
            1 -> {
                parametersOf((target as MessageThreadActivity).navArgs.threadId)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (ThreadEvent) -> Any?)(ThreadEvent.InputEvent2.OnSaveClicked)
                Unit
            }
            3 -> {
                val activity = target as CapturedTelvaViaSettingActivity
                ProgressDialogController(activity, activity)
            }
            4 -> {
                val fragment = target as VirtualCardCandidateTelvaViaDetailFragment
                fragment.virtualCardCandidateTelvaViaFetchActionCreator.execute(fragment.navArgs.telvaViaId)
                Unit
            }
            5 -> {
                parametersOf((target as KmpFollowingContactListFragment).kmpViewModel.id)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?)()
                Unit
            }
            7 -> {
                // The shrinker's oa0.b_2 is not identified; its only member called here is a
                // zero-argument call with a result, the same as a function value's invoke.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?)()
            }
            8 -> {
                (target as CallHistoryActivity).finish()
                Unit
            }
            9 -> {
                (target as JoiningUserActivity).loadJoiningUsers()
                Unit
            }
            10 -> {
                (target as UserDetailActivity).finish()
                Unit
            }
            11 -> {
                val activity = target as PersonDetailActivity
                val person = activity.personDetailViewModel.state.value.person

                // A null person gives an empty list, and a blank tel or mobile adds no entry.
                val items: List<TelvaViaAction> = person?.run {
                    mutableListOf<TelvaViaAction>().apply {
                        tel?.takeUnless { it.isBlank() }?.let { add(TelvaViaAction.TelCallAction(it, "tag.biz.card.tel.1", null)) }
                        mobile?.takeUnless { it.isBlank() }?.let { add(TelvaViaAction.MobileCallAction(it, "tag.biz.card.mobile", null)) }
                    }
                } ?: emptyList()

                // One number is dialled directly, two open a selection sheet, and none does
                // nothing. For example, a blank tel and a non-blank mobile give one item, so it is
                // called without a sheet.
                if (items.size == 1) {
                    activity.openTel(items.first().label, items.first().tag)
                } else if (items.size > 1) {
                    val title = activity.getString(R.string.person_detail_phone_number_selection_header)
                    ListBottomSheetDialogFragment().apply {
                        arguments = Bundle().apply {
                            BundleUtils.putList(this, "key.items", items)
                            putString("key.header.text", title)
                        }

                        setTargetFragment(null, 0)
                        show(activity.supportFragmentManager, "tag.tel.select.dialog")
                    }
                }
                Unit
            }
            12 -> {
                // Coil's AsyncImagePainter: the request its snapshotFlow watches.
                (target as coil.compose.AsyncImagePainter).request
            }
            13 -> {
                val creator = (target as TelvaViaImagePreviewActivity).tracker
                creator.dispatcher.dispatch(TelvaViaImageSideAction(TelvaViaImageSide.FRONT))
                Unit
            }
            14 -> {
                val rect2 = target as Rect2
                // Width as right minus left: left 10 and right 110 give 100. The result is
                // negative when right is less than left.
                rect2.right - rect2.left
            }
            15 -> {
                val fragment = (target as DradeNorNewRegistrationWithoutCandidateFragment)

                // True only in the Done state, after the discard dialog is shown. False tells the
                // caller this callback did not handle the event.
                val handled = when (fragment.screenInstanceStore.state.value) {
                    is RegistrationState.VirtualCardRegistrationStarted -> {
                        fragment.tracker.track(EventImpl(5))

                        MessageDialogFragment().apply {
                            arguments = Bundle()
                            setMessageId(R.string.virtual_card_confirm_discard_event_info)
                            setPositiveButtonId(R.string.common_ok_text)
                            setNegativeButtonId(R.string.common_cancel_text)
                        }.also {
                            it.show(fragment.parentFragmentManager, "DIALOG_TAG_DISCARD_EVENT_INFO")
                        }

                        true
                    }
                    else -> false
                }

                handled
            }
            // The extra must be present, because a missing value fails the cast to non-null
            // Company.
            16 -> {
                (target as CompanyInformationActivity).intent.getSerializableExtra("key.company.dto") as Company
            }
            17 -> {
                (target as NotificationSettingActivity).finish()
                Unit
            }
            else -> {
                val presenter = target as DispatchPresenter
                presenter.tracker.track(StartupEvent())

                val session = presenter.meRepository
                val me = session.getMeNonNull()
                val uuid = MeRepositoryHolder(session).currentUuid()?.userUuid
                val activity = presenter.activity
                val category = activity.intent.getSerializableExtra("key.notification.category") as PushNotificationCategory?
                val tracker = presenter.tracker

                // A null category means the launch is not from a notification, so no notification
                // event is tracked.
                if (category != null) {
                    when (category) {
                        PushNotificationCategory.FOLLOWEE_REGISTERED_CONTACT, PushNotificationCategory.COMPANY_FOLLOWING_RELATED_CONTACT -> {
                            // The follow event needs both a ShowPerson item and a non-null uuid.
                            // Otherwise nothing is tracked for these two categories.
                            val item = activity.intent.getSerializableExtra("key.notification.action.display") as NotificationDisplay.DispatchItem?
                            if (item is NotificationDisplay.DispatchItem.ShowPerson && uuid != null) {
                                tracker.track(FollowNotificationOpenEvent(uuid, item.personId))
                            }
                        }
                        else -> {
                            tracker.track(NotificationEvent(category.name))
                        }
                    }
                }

                // The last login user id is stored before any routing, so it is written whichever
                // screen opens.
                PreferenceHelper.putString(presenter.preferences, "KEY_LAST_LOGIN_USER_ID", me.user.id)

                val dispatchItem = activity.intent.getSerializableExtra("key.notification.action.display") as NotificationDisplay.DispatchItem?

                // A data URL is only used here when it is a virtual card link; otherwise the exchange URL extra is used.
                val virtualCardUrl = activity.intent.dataString
                    ?.takeIf { VirtualCardLink.parse(LinkUrl(it)) != null }
                    ?: (activity.intent.getSerializableExtra("key.exchange.url") as ExchangeUrl?)?.value

                // A data string that parses as a permalink takes precedence over the permalink
                // extra.
                val link = activity.intent.dataString?.let { Permalink.parse(LinkUrl(it)) }
                    ?: activity.intent.getSerializableExtra("key.permalink") as Permalink?

                val importSource = presenter.importSource

                // valueOf throws IllegalArgumentException for a name that is not a
                // ShortcutParameter constant.
                val shortcut = activity.intent.getStringExtra("KEY_SHORTCUT")?.let { ShortcutParameter.valueOf(it) }

                val data = activity.intent.data
                // Only https data can give a fallback link. my_eight_card=1 is checked before
                // qr=1, so when both are set the source is MyDorviRia.
                val fallbackLink: FallbackLink? = if (data != null && data.scheme == "https") {
                    val source = if (data.getQueryParameter("my_eight_card") == "1") {
                        FallbackLink.Source.MyDorviRia
                    } else if (data.getQueryParameter("qr") == "1") {
                        FallbackLink.Source.QR
                    } else {
                        FallbackLink.Source.Unknown
                    }
                    // The capture is greedy: path "/virtual_cards/a/b" gives "a/b", and
                    // "/virtual_cards/" gives "", which yields no fallback link.
                    val cardPath = data.path
                        ?.let { Regex("^/virtual_cards/(.*)$").find(it) }
                        ?.groupValues
                        ?.last()
                    if (cardPath != null && cardPath.isNotEmpty()) FallbackLink(cardPath, source) else null
                } else {
                    null
                }

                // Routing priority is notification item, then virtual card URL, permalink, import
                // source, shortcut and fallback link. The main screen opens when none is present.
                if (dispatchItem != null) {
                    // The notification action runs in the presenter's coroutine scope, and this
                    // activity is not finished here.
                    presenter.coroutineScope.launch { presenter.openNotificationAction(dispatchItem) }
                } else if (virtualCardUrl != null) {
                    val context = (activity.virtualCardModuleRouter as VirtualCardRouterImpl).context
                    val intent = Intent(context, VirtualCardDispatchActivity::class.java)
                    intent.data = Uri.parse(virtualCardUrl)
                    // NEW_TASK with CLEAR_TASK starts the dispatcher in a fresh task and discards
                    // the existing back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                } else if (link != null) {
                    activity.dispatchPermalinkActionCreator.execute(link)
                } else if (importSource != null) {
                    when (importSource) {
                        is ImportSource.VCardForManualInput -> {
                            tracker.track(CompanyTapEvent.ActivateFromZalnoTor)
                            val intent = Intent(activity, ManualInputZalnoTorActivity::class.java)
                                .putExtra("KEY_V_CARD_FILE", importSource)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            // Finished after starting, so back does not return to this dispatch
                            // screen.
                            activity.finish()
                        }
                    }
                } else if (shortcut != null) {
                    when (shortcut) {
                        ShortcutParameter.CALL_HISTORY -> {
                            tracker.track(CompanyModificationEvent(7))

                            val intentList = mutableListOf<Intent>()

                            // Main goes first so that leaving call history returns to the main
                            // screen.
                            val mainIntent = Intent(activity, MainActivity::class.java)
                            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intentList.add(mainIntent)
                            intentList.add(activity.callHistoryModuleRouter.createIntent())

                            if (intentList.isEmpty()) {
                                throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                            }

                            val intents = intentList.toTypedArray()

                            // The first intent is copied before flags are added. TASK_ON_HOME
                            // places the new task above the home screen.
                            intents[0] = Intent(intents[0]).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            )

                            // The last intent is shown, and the earlier ones form its back stack.
                            activity.startActivities(intents, null)
                            activity.finish()
                        }
                    }
                } else if (fallbackLink != null) {
                    val context = (activity.virtualCardModuleRouter as VirtualCardRouterImpl).context
                    val intent = Intent(context, VirtualCardDispatchActivity::class.java)
                    intent.putExtra("EXTRA_MY_EIGHT_CARD_FALLBACK_LINK", fallbackLink)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                } else {
                    activity.openMain()
                }
                Unit
            }
        }
    }
}
