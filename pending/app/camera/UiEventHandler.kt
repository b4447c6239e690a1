/*
 * Dispatches one callback entry point to one of thirteen behaviours picked by the integer kind.
 * Each branch casts the captured target t and the incoming argument to the types that branch
 * expects, so a wrong pairing of kind, target and argument fails with a ClassCastException only
 * when invoke runs. Kinds 0 through 11 each have their own branch, and every other value goes to
 * the image-preview branch. Most branches return Unit, but kind 6 returns a list of view
 * properties and kind 10 returns true, so a caller must know which kind it built before using the
 * result.
 */
package app.camera

import android.content.Intent
import androidx.lifecycle.d0_2
import app.ui.callbacks2.TelvaViaUseCase
import app.ui.callbacks2.EditInputtingTelvaViaLambda
import callbacks.SuccessConsumer
import callbacks.SuccessLambda
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingListener
import checks.Preconditions
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.domain.entity.Shareholder
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import contactitem.CompanyId2
import shareholder.ShareholderPropertyFactory
import shareholder.ShareholderViewProperty
import app.contactedit2.ContactEditField
import errors.ErrorLambda
import extensions.putListExtra
import app.contactlist.followingkmp.CompanyLoadCoroutine
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import functions.OneArgFunction
import httpclient.ClientPluginBuilderScope
import httpclient.PluginHook
import app.zaltanix.ZaltaNixIntentFactory
import feature.invitationimport.InvitationImportPresenter
import itemlist.ItemListController
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.callbacks2.ActionInvoker
import lambdas.ErrorConsumer
import lambdas.LambdaCallable
import app.main.scanner.MainActivityController
import app.message3.MessageUserAdditionPresenter
import network.ClientPluginConfig
import network.ClientPluginLambda
import observers.ConsumerObserver
import observers.EmptyObserver
import permission.PermissionResult
import app.persondetail.ui.ContactDetailHost
import preview.ImagePreviewEvent
import results.ResultLambda
import rxinterop.CoroutineLauncher
import rxutil.ConsumerAdapter
import rxutil.SingleExtensions
import schedulers.SchedulerHolder
import singles.CallableSingle
import singles.ConsumerSingle
import singles.SubscribeOnSingle
import app.analytics.event.TrackingEvent
import app.ui.common.PermissionDialogFragment

/**
 * Runs one of several callbacks, chosen by [kind], against the captured target [t].
 */
class UiEventHandler(
    val kind: Int,
    val t: Any,
) : OneArgFunction {

    /**
     * The unchecked cast serves kind 6, which casts the argument to List<Shareholder>. The element
     * type cannot be checked at runtime, so a list holding other items fails only when an element
     * is read inside the map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any {
        return when (kind) {
            0 -> {
                (t as CameraActivity).binding.setEnabled(o as Boolean)
                Unit
            }
            1 -> {
                val it = o as Date
                val t = this.t as ContactEditActivity
                t.viewModel.send(ContactEditField.StartDate(it))
                Unit
            }
            2 -> {
                val telvaVia = o as TelvaViaWithIsEcardExchanged
                val t = this.t as TelvaViaUseCase
                // The edit is launched only when the use case reports its cache as enabled.
                // Otherwise the value is dropped and nothing is scheduled.
                if (t.isCacheEnabled()) {
                    // The returned stream is subscribed here, and its outcome is never passed back
                    // from invoke, which still returns Unit.
                    CoroutineLauncher.launchOn(EmptyCoroutineContext, EditInputtingTelvaViaLambda(t, telvaVia, null))
                        .subscribe(EmptyObserver())
                }
                Unit
            }
            3 -> {
                (o as ClientPluginBuilderScope).on(PluginHook, ClientPluginLambda(t as ClientPluginConfig, null))
                Unit
            }
            4 -> {
                val id = o as CompanyId2
                val t = this.t as KmpFollowingContactListFragment
                // The coroutine is launched in the scope returned by d0_2.b for the fragment, and
                // it carries both the fragment and the company id.
                d0_2.b(t).launch(block = CompanyLoadCoroutine(t, id, null))
                Unit
            }
            5 -> {
                (t as MessageUserAdditionPresenter).activity.tutorialManager.value.showIfStarted()
                Unit
            }
            6 -> {
                val shareholders = o as List<Shareholder>
                val t = this.t as ShareholderPropertyFactory
                // Each shareholder becomes one view property, in the same order, and an empty list
                // yields an empty list. Any missing field is replaced by the same blank-text
                // string resource.
                shareholders.map { shareholder ->
                    val name = shareholder.name?.takeUnless { it.isBlank() }
                        ?: t.resources.getString(R.string.company_detail_information_blank_text)
                    val numberOfShare = shareholder.numberOfShare
                    val numberOfShareText = if (numberOfShare != null) {
                        // The share count goes through toInt() before it is formatted, so a
                        // fractional value such as 1200.7 would be formatted as 1200.
                        String.format(
                            t.resources.getString(R.string.company_detail_information_numerical_value_format),
                            numberOfShare.toInt(),
                        )
                    } else {
                        t.resources.getString(R.string.company_detail_information_blank_text)
                    }
                    val shareRatio = shareholder.shareRatio
                    val shareRatioText = if (shareRatio != null) {
                        // The ratio is converted to Float and formatted with the percentage format
                        // resource.
                        String.format(
                            t.resources.getString(R.string.company_detail_information_percentage_value_format),
                            shareRatio.toFloat(),
                        )
                    } else {
                        t.resources.getString(R.string.company_detail_information_blank_text)
                    }
                    // The name is never null here, because the elvis fallback above always
                    // supplies the blank text.
                    ShareholderViewProperty(name!!, numberOfShareText, shareRatioText)
                }
            }
            7 -> {
                val relatedUserList = o as List<*>
                val t = this.t as ContactDetailHost
                val person = t.person
                // With no person on the host, no activity is started and Unit is still returned.
                if (person != null) {
                    // This cast requires the host's intentFactory to be a
                    // ZaltaNixIntentFactory.
                    val zaltaNixIntentFactory = t.intentFactory as ZaltaNixIntentFactory
                    val name = person.name
                    val context = zaltaNixIntentFactory.context
                    // The intent is built with the context held by the intent factory, but it is
                    // started through the host.
                    val intent = Intent(context, RelatedUserListActivity::class.java)
                    intent.putExtra("key.person.name", name)
                    intent.putListExtra("key.related.users", relatedUserList)
                    t.startActivity(intent)
                }
                Unit
            }
            8 -> {
                val result = o as PermissionResult
                val isGranted = result.isGranted
                val t = this.t as InvitationImportPresenter
                if (isGranted) {
                    // Runs the use case in the background, then observes the result on the main thread.
                    val useCase = t.useCase
                    // The chain is built from the inside out. The callable wraps the use case and
                    // is subscribed on the background scheduler, then observed on the main thread
                    // and wrapped with a ResultLambda consumer. Only after that are the success
                    // and error consumers attached through one observer.
                    val callable = LambdaCallable(4, useCase)
                    val source = CallableSingle(callable)
                    val scheduler = SchedulerHolder.background
                    // If the background scheduler is unset, this throws with the message
                    // "scheduler is null" before anything is subscribed.
                    Preconditions.requireNonNull(scheduler, "scheduler is null")
                    val observed = SingleExtensions.observeOnMain(SubscribeOnSingle(source, scheduler))
                    val resultLambda = ResultLambda(7, t)
                    val consumerAdapter = ConsumerAdapter(4, resultLambda)
                    val single = ConsumerSingle(observed, consumerAdapter)
                    val successLambda = SuccessLambda(9, t)
                    val successConsumer = SuccessConsumer(5, successLambda)
                    val errorLambda = ErrorLambda(7, t)
                    val errorConsumer = ErrorConsumer(3, errorLambda)
                    val observer = ConsumerObserver(successConsumer, errorConsumer)
                    single.subscribe(observer)
                    // Registering the observer with the presenter's disposables lets it be
                    // disposed together with the presenter's other subscriptions.
                    t.disposables.register(observer)
                    // The tracking event is sent right after subscribing, without waiting for the
                    // use case to finish.
                    val event = TrackingEvent(4)
                    t.tracker.track(event)
                } else {
                    // When permission is denied, the listener is told the invitation finished in
                    // both cases. The permission dialog, with request code 0, is shown as well
                    // only when no rationale should be shown.
                    val shouldShowRationale = result.shouldShowRationale
                    val container = t.container
                    if (shouldShowRationale) {
                        container.listener?.onInvitationFinished()
                    } else {
                        container.listener?.onInvitationFinished()
                        val dialog = PermissionDialogFragment.create()
                        dialog.showWithRequestCode(
                            container.parentFragmentManager,
                            0,
                            false,
                        )
                    }
                }
                Unit
            }
            9 -> {
                (t as MainActivityController).activity.tutorialManager.value.showIfStarted()
                Unit
            }
            10 -> {
                // The error value itself is never used. The cast only requires the argument to be
                // an ApiError.
                o as ApiError
                val t = this.t as ItemListController
                // Clearing the items before the refresh makes the view redraw with an empty list.
                t.items = emptyList()
                t.view.refresh()
                true
            }
            11 -> {
                val setting = o as ServiceSetting
                val t = this.t as OutgoingCallSettingListener
                val dialNumberPrefix: String? = setting.tellPrefix
                // A present prefix is written into the prefix editor, while a missing prefix
                // disables the inputs instead.
                if (dialNumberPrefix != null) {
                    t.activity.prefixEditor.setTellPrefix(dialNumberPrefix)
                } else {
                    t.activity.disableInputs()
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 11, negatives included, reaches this branch.
                val event = o as ImagePreviewEvent
                val isClose = event == ImagePreviewEvent.Close
                val t = this.t as ImagePreviewFragment
                if (isClose) {
                    t.finishPreview()
                } else {
                    // Only Close and FlipBack are accepted here. Any other event throws
                    // NoWhenBranchMatchedException.
                    if (event != ImagePreviewEvent.FlipBack) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The capture side is set to BACK before the flip dialog opens, and
                    // ActionInvoker(16, t) is handed to the dialog as its action.
                    t.captureSide = CaptureSide.BACK
                    t.showFlipDialog(
                        R.string.captured_telvavia_detail_header_back_title_text,
                        R.string.captured_telvavia_detail_flip_to_front_button_text,
                        ActionInvoker(16, t),
                    )
                }
                Unit
            }
        }
    }
}
