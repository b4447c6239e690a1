/*
 * Adapts camera, future, activity-result and RxJava callbacks onto one dispatcher, with id picking
 * the case where a method has more than one. attachCompleter stores the completer on the
 * dispatcher object. apply either stores the CameraX argument on a shared provider and returns
 * that provider, or passes STREAMING to the dispatcher. onActivityResult hands a picked image URI
 * to a crop activity. refreshIfOpened acts only while the session is in the OPENED state.
 */
package app.callbacks2

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.canhub.cropper.CropImageActivity
import io.reactivex.functions.Consumer
import listeners.ItemActionLambda

/**
 * Forwards camera, future and activity-result callbacks to [dispatcher]; [id] selects the case.
 */
class ResultCallback(
    val id: Int,
    val dispatcher: Any?,
) : Consumer<Any?>,
    ActivityResultCallback<ActivityResult>,
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * Id 3 stores the completer in field p and any other id in field d; the returned string
     * becomes the resulting future's description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any =
        when (id) {
            3 -> {
                val holder = dispatcher as n0.w_2.a_2
                holder.p = completer
                "SettableFuture hashCode: " + holder.hashCode()
            }

            else -> {
                val request = dispatcher as z.q_2
                request.d = completer
                "WaitForRepeatingRequestStart[" + request + "]"
            }
        }

    override fun apply(input: Any?): Any? =
        when (id) {
            4 -> {
                val cameraX = input as c0.w_2
                val provider = q0.e_2.e
                provider.d = cameraX
                g0.e_2.a(dispatcher as Context)
                provider
            }

            else -> {
                // The Void input carries nothing, and this branch always returns null after
                // passing STREAMING.
                input as Void?
                val state = PreviewView.StreamState.STREAMING
                (dispatcher as androidx.camera.view.a_2).a(state)
                null
            }
        }

    override fun onActivityResult(result: ActivityResult) {
        val chooser = dispatcher as ia.j_2
        val holder = chooser.a
        val resultCode = result.resultCode
        val cropActivity = holder.a as CropImageActivity
        // On -1 the URI comes from the result data and falls back to chooser.d. A missing URI and
        // any other result code both end in d3 on the crop activity.
        if (resultCode == -1) {
            val data = result.data?.data ?: chooser.d
            if (data == null) {
                cropActivity.d3()
            } else {
                // The URI is stored before the async load, and the load is skipped when c is null.
                cropActivity.a = data
                cropActivity.c?.setImageUriAsync(data)
            }
        } else {
            cropActivity.d3()
        }
    }

    fun refreshIfOpened() {
        val session = dispatcher as v.p0_2
        // The state check and the call run under the lock on session.a, so code that changes the
        // state under the same lock cannot interleave between them.
        synchronized(session.a) {
            if (session.l == v.p0_2.c_2.OPENED) {
                session.m(session.g)
            }
        }
    }

    override fun accept(o: Any?) {
        // Id 2 goes to ItemActionLambda, while 0 and every other id go to LambdaDispatcher.
        when (id) {
            0 -> (dispatcher as LambdaDispatcher).invoke(o)
            2 -> (dispatcher as ItemActionLambda).invoke(o)
            else -> (dispatcher as LambdaDispatcher).invoke(o)
        }
    }
}
