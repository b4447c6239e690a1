/*
 * Logs to Crashlytics when deleting the Firebase Installation fails, and ignores any error from
 * logging itself; the companion adds a string builder and a Composer helper.
 */
package app.signout

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import androidx.compose.runtime.Composer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LogBuilder : OnCompleteListener<Void> {
    companion object {
        @JvmStatic
        fun buildMessage(message: String, tag: Class<out Any>, error: String, args: ApiError, logLevel: String): String {
            // Appends message, tag, error and args in that order; logLevel is not part of the
            // result. Example: message "a", tag String::class.java and error "b" start the result
            // with "aclass java.lang.Stringb".
            return StringBuilder(message).append(tag)
                .append(error).append(args)
                .toString()
        }

        @JvmStatic
        fun <T> configureRange(channel: Int, offset: Composer, itemCount: Int, content: T.(Int) -> Unit) {
            // The key is remembered before it is applied to the node.
            offset.updateRememberedValue(channel)
            offset.apply(itemCount, content)
        }
    }

    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            try {
                Firebase.crashlytics.log("Failed to delete Firebase Installation")
            } catch (e: Throwable) {}
        }
    }
}
