/*
 * Implements eight callback interfaces in one class, and each callback casts target to the one
 * type it serves. Only run() reads kind, and it uses it to choose between two Action targets. A
 * success listener forwards its data to a function target, and a completed task leads to FCM token
 * deletion during sign-out. The other callbacks launch the camera, refresh a user list, apply a
 * color-space transfer function and log analytics events.
 */
package app.handlers

import app.analytics.event.ActionEventVariant
import android.app.Activity
import android.graphics.ColorSpace
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import io.reactivex.functions.Action
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.signout.SignOutUseCase
import kotlinx.coroutines.launch
import app.message3.MessageUserAdditionPresenter
import app.onboarding.TutorialManager
import app.callbacks4.UserListFragment

public class CallbackAdapter(
    val kind: Int,
    val target: Any?,
) : Action, AnalyticsEventLogger, OnCompleteListener<Any?>, CallbackToFutureAdapter.Resolver<Any?>, (Double) -> Double,
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?> {

    /**
     * Stores the completer on the target so it can resolve the future later;
     * CallbackToFutureAdapter uses the returned string as a label that describes the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as e0.a0_2).e = completer
        return "CaptureCompleteFuture"
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, including a cancel, does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val activity = target as MainActivity
            // The feature flag is tracked before the camera launcher starts.
            activity.featureFlagTracker.track(TutorialManager.FeatureFlag.CAMERA)
            activity.cameraLauncher.launch()
        }
    }

    override fun onSuccess(data: Any?) {
        (target as (Any?) -> Any?).invoke(data)
    }

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val useCase = target as SignOutUseCase
            // Runs in the application scope on the main dispatcher, so the deletion is not bound
            // to the caller's lifecycle; if the task failed, this step is skipped.
            useCase.applicationCoroutineScope.launch(useCase.mainDispatcher) {
                useCase.deleteFcmToken(task)
            }
        }
    }

    override fun onRefresh() {
        val presenter = (target as UserListFragment).presenter
        presenter.analytics.track(ActionEventVariant(8))
        presenter.view.clearList()
        // The list is always cleared first. An empty query then reloads the default list, and any
        // other text reloads the search results.
        if (presenter.query.length == 0) {
            presenter.reload(true)
        } else {
            presenter.loadUsers(refresh = true)
        }
    }

    /**
     * Applies the Rgb space's electro-optical transfer function, which turns an encoded component
     * into a linear value.
     */
    override fun invoke(unpackedValue: Double): Double =
        (target as ColorSpace.Rgb).eotf.applyAsDouble(unpackedValue)

    override fun logEvent(name: String, params: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, params)
    }

    override fun run() {
        // Kind 0 dismisses the progress dialog if it was started, and any other kind refreshes the
        // chips.
        when (kind) {
            0 -> {
                (target as ProgressDialogTask).owner.progressDialogController.dismissIfStarted()
            }

            else -> {
                (target as MessageUserAdditionPresenter).refreshChips()
            }
        }
    }
}
