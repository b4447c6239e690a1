/*
 * Adapts one target object to seven callback interfaces from AndroidX, Firebase, Play services and
 * RxJava, with each method casting the target to the type it needs. Only apply, onActivityResult
 * and accept read kind, and the other methods act the same for every kind. The largest path
 * handles a location permission result. It either offers a permission dialog or checks Play
 * services and then the device location settings, sending success and failure to separate
 * listeners.
 */
package app.callbacks2

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import apicall.ApiCall
import apicall.BuiltApiCall
import availability.PlayServicesChecker
import availability.PlayServicesVersion
import telvavia.TelvaViaMapper
import camera.CaptureSession
import com.google.android.gms.common.api.b_2
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.advancedsearch.GetLocationFragment
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import commondialog.LoadingIndicator
import commondialog.LocationPermissionDialog
import compat.PermissionCompat
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import com.google.firebase.inject.Deferred as DeferredValue
import com.google.firebase.inject.Provider as ValueProvider
import kotlinx.coroutines.launch
import locationsettings.SettingsRequest
import io.reactivex.functions.Action as RunAction
import io.reactivex.functions.Consumer as ValueConsumer
import io.reactivex.functions.Function as ValueTransform
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult as ResultData
import runnables.DispatchRunnable
import setting.SettingTask
import settingsapi.SettingsApiClient
import settingsapi.SettingsApis
import settingsop.CheckSettingsOperation
import com.google.android.gms.tasks.OnCompleteListener as CompletionListener
import com.google.android.gms.tasks.Task as PendingResult
import com.google.android.gms.tasks.TaskExecutors as ResultExecutors
import wakelock.WakefulIntents
import java.util.concurrent.RejectedExecutionException

// One class for several callback types: [kind] selects the behaviour, [target] is the object it acts on.
class MultiCallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<Any?>, ValueTransform<Any, Any>, DeferredValue.DeferredHandler<Any?>, ValueConsumer<Any?>, CompletionListener<Any?>, FutureAdapter.Resolver<Any?>, RunAction {

    /**
     * Ignores kind. The completer is handed to a DispatchRunnable on the capture session's
     * executor.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        val session = this.target as CaptureSession
        try {
            session.executor.execute(
                DispatchRunnable(session, 2, completer)
            )
        } catch (e: RejectedExecutionException) {
            // If the executor has been shut down and rejects the task, the completer is failed
            // here so the future does not stay pending.
            completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached." +
                    " Camera executor shut down."))
        }
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future.
        return "isMeteringRepeatingAttached"
    }

    override fun apply(value: Any): Any {
        return when(this.kind) {
            // Kind 1 must yield a List, and every other kind must yield a TelvaVia, otherwise the
            // cast throws.
            1 -> (this.target as ValueMapper).map(value) as List<*>
            else -> (this.target as TelvaViaMapper).map(value) as TelvaVia
        }
    }

    override fun onActivityResult(value: Any?) {
        when(this.kind) {
            0 -> {
                val map = value as Map<*, *>
                // Comparing with true makes a missing or non-Boolean entry count as not granted.
                val coarseGranted = map["android.permission.ACCESS_COARSE_LOCATION"] == true
                val fineGranted = map["android.permission.ACCESS_FINE_LOCATION"] == true
                val activity = this.target as AdvancedSearchActivity
                if (!coarseGranted && !fineGranted) {
                    val coarseRationale = PermissionCompat.shouldShowRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    val fineRationale = PermissionCompat.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")
                    // The permission dialog appears only when both permissions are denied and no
                    // rationale is due for either. If a rationale is due, nothing is shown here.
                    if (!coarseRationale && !fineRationale) {
                        val dialog = LocationPermissionDialog.newInstance()
                        dialog.showDialog(activity.supportFragmentManager, 0, false)
                    }
                } else {
                    // From here at least one permission is granted, and the button is disabled
                    // before the location flow starts.
                    activity.binding.locationButton.isEnabled = false
                    val fragment = activity.getLocationFragment
                    val checker = PlayServicesChecker.INSTANCE
                    val context = fragment.requireContext()
                    val status = checker.check(PlayServicesVersion.MIN_VERSION, context)
                    // A non-zero status means the check failed. The error dialog needs an attached
                    // activity, but the listener is told location is unavailable either way, and
                    // no settings check is made.
                    if (status != 0) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            checker.showErrorDialog(fragmentActivity, status, 103, null)
                        }
                        fragment.listener?.onLocationUnavailable()
                    } else {
                        // One location request is wrapped in a settings request and sent through
                        // the client as a built API call. The resulting task reports success to a
                        // FragmentCallback of kind 0 and failure on the main thread.
                        val requests = arrayListOf(GetLocationFragment.createLocationRequest())
                        val request = SettingsRequest(requests, true, false)
                        val clientContext = fragment.requireContext()
                        val client: b_2 = SettingsApiClient(
                            clientContext,
                            SettingsApis.SETTINGS,
                            com.google.android.gms.common.api.a_2.d_2.W0,
                            b_2.a_2.c
                        )
                        val builder = ApiCall.Builder()
                        builder.autoResolve = true
                        builder.operation = CheckSettingsOperation(request)
                        builder.methodKey = 2426
                        val settingsTask = client.d(
                            0,
                            BuiltApiCall(builder, builder.features, builder.autoResolve, builder.methodKey)
                        )
                        settingsTask.addSuccessListener(CallbackSuccessListener(FragmentCallback(0, fragment)))
                        settingsTask.addFailureListener(ResultExecutors.MAIN_THREAD, LocationSettingsFailureListener(fragment))
                    }
                }
            }
            else -> {
                val result = value as ResultData
                // -1 is Activity.RESULT_OK, and any other result code leaves the thread as it is.
                // The reload runs in the activity's lifecycle scope.
                if (result.resultCode == -1) {
                    val activity = this.target as MessageThreadActivity
                    activity.lifecycleScope.launch {
                        activity.reloadMessages()
                    }
                }
            }
        }
    }

    override fun handle(provider: ValueProvider<Any?>) {
        // Ignores kind and forwards the provider together with the target listener.
        RemoteConfigDeferredProxy.a(this.target as CrashlyticsRemoteConfigListener, provider)
    }

    override fun onComplete(task: PendingResult<Any?>) {
        // The task's outcome is not read, so the wakeful intent is completed after success,
        // failure or cancellation alike.
        WakefulIntents.complete(this.target as Intent)
    }

    override fun accept(value: Any?) {
        when(this.kind) {
            // Both branches pass the value to the target's map and drop its return value.
            5 -> (this.target as ValueMapper).map(value)
            else -> (this.target as ValueMapper).map(value)
        }
    }

    /**
     * Hides the loading indicator held by the task's host. The cast throws if the progress dialog
     * value is null or of another type.
     */
    override fun run() {
        ((this.target as SettingTask).host.progressDialog.value as LoadingIndicator).hide()
    }
}
