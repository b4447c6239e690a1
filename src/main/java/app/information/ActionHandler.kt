/*
 * Routes one shared callback type by its kind number: each instance casts its target, and for most
 * kinds its argument, to the type that kind expects, then updates views, forwards a value, starts
 * screens or fills a serial descriptor. Kinds 0, 4, 6 and 7 ignore the argument, and every branch
 * that completes returns Unit. The largest path is kind 11, which turns a permalink state into an
 * analytics event plus navigation, either by building a two-screen task with MainActivity at the
 * bottom or by handing off to a DispatchActivity method. A target or argument of the wrong type
 * makes the first cast in its branch throw.
 */
package app.information

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import joinedusers.TagListState
import app.message.common.MessageUserModel
import app.launcher.ActivityLauncher
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailInitState as PersonDetailInitializeArgs
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import app.navigation2.PermalinkDestination
import app.model2.CompanyName
import java.io.Serializable
import app.contact.ContactEditCallerScreenName
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.permalink.state.PermalinkState
import app.location.LocaleSetting
import app.persondetail.ui.PersonDetailFragment
import app.ui.common.MessageDialogFragment
import feature.invitationimport.TextInputDialogFragment
import app.toolbar.setVisible
import app.telvavia.share.ShareImageState
import app.callbacks4.PreviewCallbacks
import app.analytics.event.AppTracker
import app.analytics.event.SolbeRexEvent
import app.analytics.event.CompanyPermalinkEvent
import app.analytics.event.ContactPermalinkEvent
import app.analytics.event.ContactTapEvent2
import app.analytics.event.ContactTapEvent4
import app.analytics.event.HomePermalinkEvent
import app.analytics.event.InAppScreenPermalinkEvent
import app.analytics.event.NavigationTapEvent
import app.analytics.event.PersonPermalinkEvent
import app.analytics.event.DradeNorConfirmedPermalinkEvent
import app.analytics.event.DradeNorPermalinkEvent
import app.analytics.event.TabOpenEvent
import app.analytics.event.TabSelectEvent
import app.analytics.event.TapActionEvent2
import app.analytics.event.TrackingEvent
import zg0.h1_2
import app.zaltanix.ZaltaNixIntentFactory
import android.view.View

// One callback object per kind; target is the object the callback works on.
class ActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The opt-in covers buildSerialDescriptor in kind 9, which kotlinx.serialization marks as
     * internal API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Any number outside 0 to 11, such as 12 or -1, reaches the last branch, which expects a
        // ClassSerialDescriptorBuilder argument and throws on anything else.
        return when (kind) {
            0 -> {
                // Loading layout: only the progress bar is left visible, while the web view and
                // both error views are hidden. This is the reverse of ErrorHandler, which hides
                // the progress bar and shows the unknown-error view.
                val activity = (target as InformationDetailPresenter).view
                activity.binding.progressBar.setVisible(true)
                activity.binding.webView.setVisible(false)
                activity.binding.unknownError.setVisible(false)
                activity.binding.networkError.setVisible(false)
                Unit
            }
            // Passes the argument through to a wrapped function unchanged, but drops that
            // function's return value and yields Unit instead.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(arg)
                Unit
            }
            2 -> {
                val state = arg as TagListState
                val activity = target as JoiningUserActivity
                // Each error view takes the first value only in its own state. The progressBar
                // test is negated, so it takes the first value only while Loading. Together these
                // show exactly one indicator per error or loading state.
                // The store's states: a thread load that failed is Error (the API error view, whose
                // button retries), any other failure is Empty (the unknown error view), and Initial
                // is the load in progress.
                activity.binding.apiErrorView.visibility = if (state is TagListState.Error) View.VISIBLE else View.GONE
                activity.binding.unknownErrorView.visibility = if (state is TagListState.Empty) View.VISIBLE else View.GONE
                activity.binding.progressBar.visibility = if (state !is TagListState.Initial) View.GONE else View.VISIBLE
                // With Success, all three indicators above end up GONE. The adapter is cleared
                // before adding, so each Success replaces the list instead of appending to it. The
                // cast to List<MessageUserModel> is unchecked because of erasure, so a wrong
                // element type only fails later, when an item is read.
                if (state is TagListState.Success) {
                    activity.adapter.clearItems()
                    @Suppress("UNCHECKED_CAST")
                    activity.adapter.addUsers(state.joinedUsers as List<MessageUserModel>)
                }
                Unit
            }
            // Opens the memo screen for the person the fragment is showing. If the fragment has no
            // person yet, the memo is dropped and nothing opens.
            3 -> {
                val memo = arg as PersonMemo
                val fragment = target as PersonDetailFragment
                val person = fragment.person
                if (person != null) {
                    val router = fragment.personDetailRouter()
                    val memoText = memo.memo
                    // A null memo becomes an empty string, so the intent always carries text.
                    val text = memoText ?: ""
                    val name = person.name
                    val dto = ZaltaNixUserDto.from(memo.owner)
                    val personId = person.personId
                    val telvaViaId = memo.telvaViaId
                    val memoUpdatable = memo.memoUpdatable
                    // The router must be a ZaltaNixIntentFactory or the cast throws. The result
                    // comes back to this fragment's onActivityResult under request code 1, and the
                    // last createMemoIntent argument is always false from this path.
                    fragment.startActivityForResult(
                        (router as ZaltaNixIntentFactory)
                            .createMemoIntent(text, name, dto, personId, telvaViaId, memoUpdatable, false),
                        1
                    )
                }
                Unit
            }
            4 -> {
                val dialog = target as TextInputDialogFragment
                // The !! throws if the dialog's binding is null, so this callback must only fire
                // while the dialog's view exists.
                val binding = dialog.binding!!
                (binding.root as TextInputLayout).setErrorEnabled(false)
                dialog.listener?.onInputChanged(dialog.currentInput())
                Unit
            }
            5 -> {
                val url = arg as String
                // Uri.parse does not validate, so a malformed URL string only fails once
                // ActivityLauncher tries to use it.
                val uri = Uri.parse(url)
                val activity = target as TelvaViaDetailActivity
                ActivityLauncher(activity, uri).launch()
                Unit
            }
            6 -> {
                // The edit screen's save action is its header bar's action view.
                (target as ElbeNiaActivity).binding.commonEditHeaderBar.headerActionView.isEnabled = false
                Unit
            }
            7 -> {
                (target as PreviewCallbacks).activity.progressDialogController?.showIfStarted()
                Unit
            }
            8 -> {
                val state = arg as ShareImageState
                // Only Loaded states reach the observer. All other share states are ignored
                // here.
                if (state is ShareImageState.Loaded) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Observer<Any?>).onChanged(state)
                }
                Unit
            }
            9 -> {
                // Describes a polymorphic value as two required, unannotated elements: a String
                // named "type" and a contextual "value". For a base class Animal, the value's
                // serial name is kotlinx.serialization.Polymorphic<Animal>. A base class with no
                // simple name yields Polymorphic<null>, because the null is concatenated as text.
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor, emptyList(), false)
                val serializer = target as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    ),
                    emptyList(),
                    false
                )
                // The descriptor carries the serializer's own annotations.
                // The library keeps the annotations private; its own descriptor carries them.
                builder.annotations = serializer.descriptor.annotations
                Unit
            }
            10 -> {
                val enabled = arg as Boolean
                // When the presenter has no notification setting yet, the new switch value is not
                // stored anywhere.
                val setting = (target as NotificationSettingActivity).presenter().notificationSetting
                setting?.isTelvaViaViewNotificationEnabled = enabled
                Unit
            }
            11 -> {
                val state = arg as PermalinkState
                // Loading is ignored, so the dispatch screen stays up until a final state arrives.
                // Every other state either shows a message, opens a screen or starts a follow-up
                // action.
                if (state !is PermalinkState.Loading) {
                    val activity = target as DispatchActivity
                    when (state) {
                        is PermalinkState.Success -> {
                            val destination = state.destination
                            when (destination) {
                                is PermalinkDestination.CompanyDbPermissionDenied -> {
                                    // Only a title is set. setCancelable(false) keeps back presses
                                    // and outside taps from dismissing the dialog, and the
                                    // activity is not finished in this branch.
                                    val dialog = MessageDialogFragment.newInstance()
                                    dialog.setTitleRes(R.string.common_not_found_error_title)
                                    dialog.setCancelable(false)
                                    dialog.show(activity.supportFragmentManager, "tag.company.db.permission.denied.error")
                                }
                                is PermalinkDestination.SocCompany -> {
                                    val tracker = activity.tracker()
                                    val event = CompanyPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    val code = destination.code
                                    // MainActivity sits beneath the destination in the new task
                                    val list = ArrayList<Intent>()
                                    // This intent is the root of the new stack. With NEW_TASK and
                                    // CLEAR_TASK the current task is wiped, so Back from the
                                    // detail screen returns to MainActivity rather than to
                                    // whatever launched the permalink.
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    list.add(intent)
                                    list.add(activity.companyDetailModuleRouter.createIntent(code, null))
                                    if (list.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intents = list.toTypedArray()
                                    val first = intents[0]
                                    // Only the root intent is replaced, by a copy that also
                                    // carries TASK_ON_HOME, which makes leaving the task go to the
                                    // home screen. The detail intent keeps the flags its router
                                    // gave it.
                                    intents[0] = Intent(first).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                    activity.startActivities(intents, null)
                                    // The dispatch screen is finished because the new task already
                                    // holds the destination.
                                    activity.finish()
                                }
                                is PermalinkDestination.CompanyDetail -> {
                                    val tracker = activity.tracker()
                                    val event = CompanyPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    val company = destination.company
                                    val list = ArrayList<Intent>()
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    list.add(intent)
                                    val router = activity.companyDetailModuleRouter
                                    val id = company.id
                                    val name = company.name
                                    // The router's feature toggle and context are read directly,
                                    // rather than through a router method, to choose between the
                                    // two company screens.
                                    val isSocEnabled = router.featureToggle.isSocEnabled()
                                    val context = router.context
                                    // The SOC screen needs both the toggle and a Japanese locale.
                                    // For example, with the toggle on but a non-Japanese locale,
                                    // the plain company detail opens and receives the name as a
                                    // raw string instead of a CompanyName.
                                    val detailIntent = if (isSocEnabled && LocaleSetting.isJapaneseLocale()) {
                                        CompanyDetailSocActivity.createIntent(context, id, CompanyName(name))
                                    } else {
                                        CompanyDetailActivity.createIntent(context, id, name)
                                    }
                                    list.add(detailIntent)
                                    if (list.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intents = list.toTypedArray()
                                    val first = intents[0]
                                    intents[0] = Intent(first).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                    activity.startActivities(intents, null)
                                    activity.finish()
                                }
                                is PermalinkDestination.ContactDetail -> {
                                    val tracker = activity.tracker()
                                    val event = ContactPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    // The contact router takes the unwrapped id value and records
                                    // Permalink as the calling screen.
                                    val contactId = destination.contactId.value
                                    val list = ArrayList<Intent>()
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    list.add(intent)
                                    list.add(
                                        activity.contactDetailModuleRouter
                                            .createIntent(contactId, ContactEditCallerScreenName.Permalink)
                                    )
                                    if (list.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intents = list.toTypedArray()
                                    val first = intents[0]
                                    intents[0] = Intent(first).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                    activity.startActivities(intents, null)
                                    activity.finish()
                                }
                                is PermalinkDestination.PersonDetail -> {
                                    val tracker = activity.tracker()
                                    val event = PersonPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    val personId = destination.personId
                                    val list = ArrayList<Intent>()
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    list.add(intent)
                                    // The id goes through toString and is wrapped again in
                                    // PersonId for the init args. The from-screen and
                                    // business-card extras are put as null, so both keys exist in
                                    // the intent with null values.
                                    val personIdText = personId.toString()
                                    val personIntent = Intent(activity, PersonDetailActivity::class.java)
                                    val id = PersonId(personIdText)
                                    personIntent.putExtra(
                                        "KEY_INITIALIZE_ARGS",
                                        PersonDetailInitializeArgs(null, id, null, null)
                                    )
                                    personIntent.putExtra("KEY_OPEN_PERSON_DETAIL_FROM", null as Serializable?)
                                    personIntent.putExtra("KEY_BIZ_CARD_ID", null as String?)
                                    list.add(personIntent)
                                    if (list.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intents = list.toTypedArray()
                                    val first = intents[0]
                                    intents[0] = Intent(first).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                    activity.startActivities(intents, null)
                                    activity.finish()
                                }
                                is PermalinkDestination.InAppScreen -> {
                                    val tracker = activity.tracker()
                                    val event = InAppScreenPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    // Unlike the task-building branches, this one neither builds a
                                    // back stack nor calls finish itself.
                                    activity.openInAppScreen(destination.screen)
                                }
                                is PermalinkDestination.ExternalLink -> {
                                    val tracker = activity.tracker()
                                    val event = NavigationTapEvent(5)
                                    (tracker as AppTracker).track(event)
                                    // Tracked with a navigation tap event rather than a permalink
                                    // event, then handed to the activity to open.
                                    activity.openExternalLink(destination.link)
                                }
                                is PermalinkDestination.MessageList -> {
                                    val tracker = activity.tracker()
                                    val event = ContactTapEvent2.ActivateFromMessageListLink
                                    (tracker as AppTracker).track(event)
                                    val list = ArrayList<Intent>()
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    list.add(intent)
                                    list.add(Intent(activity, MessageListActivity::class.java))
                                    if (list.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intents = list.toTypedArray()
                                    val first = intents[0]
                                    intents[0] = Intent(first).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                                    activity.startActivities(intents, null)
                                    activity.finish()
                                }
                                is PermalinkDestination.Home -> {
                                    val tracker = activity.tracker()
                                    // launchMainScreen is also where NotFound, Ready and Failed
                                    // end up below, each after its own toast.
                                    val event = HomePermalinkEvent(4)
                                    (tracker as AppTracker).track(event)
                                    activity.launchMainScreen()
                                }
                                is PermalinkDestination.PersonByEmail -> {
                                    val tracker = activity.tracker()
                                    val event = ContactTapEvent4(4)
                                    (tracker as AppTracker).track(event)
                                    val email = destination.email
                                    // No screen opens here; this branch only starts the lookup by
                                    // email.
                                    activity.fetchPersonKeyByEmailActionCreator.execute(email)
                                }
                                is PermalinkDestination.MainTab -> {
                                    // The tab is matched by its enum ordinal. Reordering the first
                                    // four tab entries therefore changes which event is logged,
                                    // and an ordinal of 4 or more throws
                                    // NoWhenBranchMatchedException before any navigation. For
                                    // example, ordinal 2 logs TabOpenEvent(3).
                                    val ordinal = destination.tab.ordinal
                                    val event: TrackingEvent = when (ordinal) {
                                        0 -> SolbeRexEvent(4)
                                        1 -> TapActionEvent2(4)
                                        2 -> TabOpenEvent(3)
                                        3 -> TabSelectEvent(1)
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    (activity.tracker() as AppTracker).track(event)
                                    activity.launchMainScreen()
                                }
                                is PermalinkDestination.DradeNor -> {
                                    val tracker = activity.tracker()
                                    val event = DradeNorPermalinkEvent(5)
                                    (tracker as AppTracker).track(event)
                                    val param = destination.param
                                    val url = destination.url
                                    // The last argument is false here and true for
                                    // DradeNorConfirmed. The param and url are passed the same
                                    // way in both.
                                    activity.dradeNorUrlFetchActionCreator.fetch(param, url, false)
                                }
                                is PermalinkDestination.DradeNorConfirmed -> {
                                    val tracker = activity.tracker()
                                    val event = DradeNorConfirmedPermalinkEvent(4)
                                    (tracker as AppTracker).track(event)
                                    val param = destination.param
                                    val url = destination.url
                                    activity.dradeNorUrlFetchActionCreator.fetch(param, url, true)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        is PermalinkState.NotFound -> {
                            // Each non-Success state shows its own short toast and then falls back
                            // to the main screen. Ready maps to the network-and-API message.
                            Toast.makeText(activity, R.string.company_detail_not_found_error_text, Toast.LENGTH_SHORT).show()
                            activity.launchMainScreen()
                        }
                        is PermalinkState.Ready -> {
                            Toast.makeText(activity, R.string.common_error_message_network_and_api, Toast.LENGTH_SHORT).show()
                            activity.launchMainScreen()
                        }
                        is PermalinkState.Failed -> {
                            Toast.makeText(activity, R.string.common_error_unknown, Toast.LENGTH_SHORT).show()
                            activity.launchMainScreen()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            else -> {
                val builder = arg as ClassSerialDescriptorBuilder
                target as h1_2<*>
                // Leaves the descriptor with no annotations, unlike kind 9, which copies its
                // serializer's annotations.
                builder.annotations = emptyList()
                Unit
            }
        }
    }
}
