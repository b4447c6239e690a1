/*
 * Selects its behaviour by kind at construction: 0 clears a tag node's dismissed flag, 1 routes a
 * throwable, and any other value wraps a UsersResult in a UsersResultWrapper with a null second
 * argument. The argument is cast to the type its kind expects, so a mismatched argument throws
 * ClassCastException.
 */
package app.navigation2

import app.user.UsersResultWrapper
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.util.concurrent.CancellationException

class CallbackFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = when (kind) {
            0 -> {
                p1 as TagNode
                p1.dismissed = false
            }
            1 -> {
                p1 as Throwable
                // The UndeliverableException wrapper is removed first so that its cause picks the
                // branch. A wrapper with no cause falls into the silent null branch.
                when (val t = if (p1 is UndeliverableException) p1.cause else p1) {
                    null, is IOException -> {}
                    is InterruptedException, is CancellationException -> {}
                    is NullPointerException, is IllegalArgumentException, is IllegalStateException -> {
                        Thread.currentThread().let { thread ->
                            thread.uncaughtExceptionHandler.uncaughtException(
                                thread,
                                t
                            )
                        }
                    }
                    else -> Firebase.crashlytics.recordException(t)
                }
            }
            else -> {
                p1 as UsersResult
                UsersResultWrapper(p1, null)
            }
        }
        return unit
    }
}
