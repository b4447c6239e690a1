/*
 * Implements four callback interfaces in one object: an RxJava Action and Consumer, an
 * ActivityResultCallback and a Firebase deferred-component handler. Only run consults kind; each
 * other method casts target to one fixed type.
 */
package app.callbacks2

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.welrerio.feature.message.messagethread.MessageThreadActivity

import cameraui.CameraPreviewListener
import com.google.firebase.inject.Deferred as DeferredComponent
import com.google.firebase.inject.Provider as ComponentProvider
import messaging.MessageEventHandler
import io.reactivex.functions.Action as CompletionAction
import io.reactivex.functions.Consumer as ItemConsumer
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import threadflux.MessageThreadClosedAction
import threadflux.ReloadThreadAction
import threadstate.ThreadState

class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    CompletionAction,
    DeferredComponent.DeferredHandler<Any?>,
    ActivityResultCallback<ActivityResult>,
    ItemConsumer<Any?> {

    override fun run() {
        when (kind) {
            // Kind 0 refreshes the list adapter; any other kind starts the camera.
            0 -> { (target as PagedListScreen).controller.adapter.refresh() }
            else -> { (target as CameraPreviewListener).activity.cameraController.start() }
        }
    }

    override fun accept(p: Any?) {
        (target as MessageEventHandler).onEvent(p)
    }

    override fun onActivityResult(result: ActivityResult) {
        val b = target as MessageThreadActivity
        val a = result.resultCode
        // -1 is Activity.RESULT_OK
        if (a != -1) {
            // Result code 2 reloads the thread only if its state is Loaded, using that thread's
            // id; any other non-OK code does nothing.
            if (a == 2) {
                val value = b.threadReloadActionCreator
                val a1 = value.store.state.threadState
                if (a1 is ThreadState.Loaded) {
                    value.dispatcher.dispatch(ReloadThreadAction(a1.data.thread.threadId()))
                }
            }
        } else {
            // On RESULT_OK, a closed action is dispatched, then result 4 is set for this
            // activity's own caller.
            b.threadActionCreator.dispatcher.dispatch(MessageThreadClosedAction)
            b.setResult(4)
        }
    }

    override fun handle(provider: ComponentProvider<Any?>) {
        // The provider is forwarded, together with target, to the proxy's static b.
        CrashlyticsNativeComponentDeferredProxy.b(
            target as CrashlyticsNativeComponentDeferredProxy,
            provider
        )
    }
}
