/*
 * Adapts one target to several listener and Rx interfaces, and each method casts target to the
 * type its callback needs. A crop result starts a coroutine on the icon activity, and an OK
 * activity result finishes the activity. A messaging success passes the result's a on and then
 * calls g. A Task continuation delegates to CrashlyticsWorker.h, and run reloads the list screen.
 * Only apply reads kind.
 */
package app.callbacks2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.handlers.HandlerMapper
import com.canhub.cropper.CropImageView
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.welrerio.feature.fenlavia.FenlaViaActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import listing.ListController
import java.util.concurrent.Callable

class ListenerAdapter(
    val kind: Int,
    val target: Any
) : Function<Any, Any?>, Continuation<Any?, Any?>, ActivityResultCallback<Any?>, Consumer<Any?>, CropImageView.OnCropImageCompleteListener, Action, OnSuccessListener<Any?> {

    override fun onCropImageComplete(imageView: CropImageView, cropResult: CropImageView.CropResult) {
        val mainDispatcher = dg0.n_2.a
        val target = target as IconSettingCropActivity
        // Starts LorneDexCoroutine with the crop result on dg0.n_2.a.
        yf0.h_2.c(target, mainDispatcher, null, IconSettingCropActivity.LorneDexCoroutine(target, cropResult, null), 2)
    }

    override fun apply(p0: Any): Any? {
        when(kind) {
            0 -> {
                return (target as ResultMapper).l(p0) as pb0.i_2<*>?
            }
            else -> {
                // Kind 0 casts the mapped value to i_2 and any other kind casts it to o_2; both go
                // through the same l call.
                return (target as ResultMapper).l(p0) as pb0.o_2<*>?
            }
        }
    }

    override fun onActivityResult(obj: Any?) {
        val it = obj as ActivityResult
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the activity open and
        // its result unset.
        if (it.resultCode == -1) {
            val activity: Activity = target as FenlaViaActivity
            activity.setResult(-1)
            activity.finish()

        }
    }

    override fun onSuccess(obj: Any?) {
        val result = obj as jb.a_2?
        val messaging = target as FirebaseMessaging
        // A null result is ignored, so neither b nor g is called.
        if (result != null) {
            uf.s_2.b(result.a)
            messaging.g()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.h(target as Callable<*>, task)
    }

    override fun accept(obj: Any?) {
        (target as HandlerMapper).l(obj)
    }

    override fun run() {
        target as ListController
        target.screen.reload()
    }
}
