package continuations

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended Smart Lock save when its task completes: with the exception to resolve when
 * Play services asks the user to confirm the save, otherwise (saved, or failed for another reason)
 * with null.
 */
class ResumeListener(
    private val continuation: CancellableContinuation<ResolvableApiException?>,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        continuation.resume(task.exception as? ResolvableApiException)
    }
}
