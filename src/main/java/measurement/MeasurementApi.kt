/*
 * Wraps the Android ad services MeasurementManager in suspend functions. Each working call hands
 * the manager a direct executor and a receiver made by asOutcomeReceiver, so the coroutine resumes
 * with the platform result or throws the platform error. The manager is fetched once per instance
 * and shared by all calls. The web source, deletion and web trigger methods build a compat request
 * and never reach the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    /**
     * NewApi lint is suppressed, so nothing here checks that the device offers MeasurementManager;
     * callers must do so before constructing.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerApi(
        context: Context
    ) : MeasurementApi() {
        /**
         * The lookup result is stored in a non-null type, so a missing service fails at
         * construction.
         */
        private val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        suspend fun getMeasurementStatus(): Int {
            return suspendCancellableCoroutine<Int> {
                // Runnable::run runs the callback directly on the thread that delivers it.
                measurementManager.getMeasurementApiStatus(
                    Runnable::run,
                    it.asOutcomeReceiver()
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            // Typed as Any because only completion or the error matters; the result is discarded.
            suspendCancellableCoroutine<Any> {
                measurementManager.registerTrigger(
                    trigger,
                    Runnable::run,
                    it.asOutcomeReceiver()
                )
            }
        }

        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent) {
            // Both the source URI and the input event go to the manager unchanged.
            suspendCancellableCoroutine<Any> {
                measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    Runnable::run,
                    it.asOutcomeReceiver()
                )
            }
        }

        // Always fails with a NullPointerException.
        suspend fun registerWebSource(registrationRequest: SourceRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                WebSourceRequestCompat.create()
                throw NullPointerException()
            }
        }

        // Always fails with a NullPointerException.
        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Any> {
                DeletionRequestCompat.create()
                throw NullPointerException()
            }
        }

        // Always fails with a NullPointerException.
        suspend fun registerWebTrigger(request: TriggerRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRequestCompat.create()
                throw NullPointerException()
            }
        }
    }
}
