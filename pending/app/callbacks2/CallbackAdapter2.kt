/*
 * Adapts a single wrapped `target` object to six callback interfaces: a setting mapper, a failure
 * listener, a swipe-refresh listener, a value supplier, an RxJava consumer and a CameraX async
 * function. Each method casts `target` to a different concrete type and delegates to it, so an
 * instance is only usable through the interface that matches its target. Calling any other method
 * throws `ClassCastException`. The refresh path restarts the message list: it resets paging,
 * records an event and subscribes to a fresh fetch on the presenter's schedulers.
 */
package app.callbacks2

import actions.ActionSink
import analytics.MessageListEvent
import android.content.IntentSender
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.view.PreviewStreamStateObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.SharedCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.common.util.concurrent.ListenableFuture
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.feature.advancedsearch.AdvancedSearchSettings
import com.welrerio.legacy.presentation.message.MessageListActivity
import mapping.ServiceSettingMapper
import app.message3.MessageListPresenter
import messagelist.PresenterCallback
import messages.MessageCallback
import reactive.CallbackSource
import app.network.client.SettingFunction
import app.support2.ValueSource
import app.util.ValueSupplier
import com.google.android.gms.tasks.OnFailureListener as ErrorCallback
import io.reactivex.functions.Consumer as ResultConsumer

/**
 * Nothing checks at construction that `target` fits the role; the check happens at the cast inside
 * whichever method is called.
 */
class CallbackAdapter2(val target: Any) :
    ServiceSettingMapper,
    ErrorCallback,
    SwipeRefreshLayout.OnRefreshListener,
    ValueSupplier,
    ResultConsumer<Any>,
    AsyncFunction<Void?, Void?>
{
    /**
     * Both the target and the value it returns are cast, so a result that is not a
     * `ServiceSetting` fails here rather than later.
     */
    override fun map(obj: Any): ServiceSetting = (target as SettingFunction).invoke(obj) as ServiceSetting

    /**
     * Errors that are resolvable try to launch the system resolution flow from the settings
     * screen's activity; every other error shows the error callback.
     */
    override fun onFailure(e: Exception) = (target as AdvancedSearchSettings).run {
        if (e is ResolvableApiException) {
            try {
                // 101 is the request code of the resolution result
                activity?.let { e.startResolutionForResult(it, 101) }
            } catch (e2: IntentSender.SendIntentException) {
                // If the resolution intent cannot be sent, the handler falls back to the same
                // error display as unresolvable failures.
                callbacks?.showError()
            }
        } else {
            callbacks?.showError()
        }
        // Returns Unit so the expression body matches onFailure's return type.
        Unit
    }

    /**
     * The action is forwarded unchanged to the `ActionSink`.
     */
    override fun accept(action: Any) = (target as ActionSink).invoke(action)

    override fun onRefresh() = (target as MessageListActivity).run {
        // The scroll listener is reset first so that paging starts over from the refreshed list.
        scrollListener.reset()
        val presenter = getPresenter()
        presenter.tracker.track(MessageListEvent(6))
        // The arguments 1 and 50 are passed to `fetchMessages`, and the result becomes the source
        // for the subscription below.
        val messages = presenter.messageRepository.api.fetchMessages(1, 50)
        val source = CallbackSource(messages, PresenterCallback(0, presenter))
        // Each callback wraps the presenter with a numeric selector that picks its behaviour.
        val sharedCallback = SharedCallback(3, presenter)
        val messageCallback = MessageCallback(8, presenter)
        val receiverCallback = ReceiverCallback(8, presenter)
        val receiverAction = ReceiverAction(3, presenter)
        val observeScheduler = presenter.observeScheduler
        val subscription = MessageListPresenter.subscribeMessages(
            presenter,
            source,
            presenter.subscribeScheduler,
            observeScheduler,
            sharedCallback,
            messageCallback,
            receiverCallback,
            receiverAction,
        )
        // Keeping the subscription in `presenter.disposables` ties its lifetime to the presenter's
        // other subscriptions.
        presenter.disposables.add(subscription)
        Unit
    }

    override fun supply(): Any? = (target as ValueSource).provide()

    /**
     * The input is ignored, and the returned future is the one from the preview implementation's
     * `waitForNextFrame`.
     */
    override fun apply(input: Void?): ListenableFuture<Void?> {
        return (target as PreviewStreamStateObserver).mPreviewViewImplementation.waitForNextFrame()
    }
}
