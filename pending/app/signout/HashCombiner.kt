package app.signout

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import tasks.OnCompleteListener
import tasks.Task

class HashCombiner : OnCompleteListener {
    companion object {
        @JvmStatic
        fun hashCombine(prime: Int, random: Int, result: Int) : Int {
            // For an Int, hashCode() is the value itself; for example, (31 + 1) * 2 = 64.
            return (prime.hashCode() + random) * result
        }

        @JvmStatic
        fun checkNotNull(arg: Int) {
            // Zero is treated as null and throws NullPointerException.
            if (arg == 0) throw NullPointerException()
        }
    }

    override fun onComplete(task: Task<*>) {
        if (!task.isSuccessful) {
            // Only failures are logged, and logging errors are swallowed so this listener never
            // throws.
            try {
                Firebase.crashlytics.log("Failed to delete FirebaseMessaging Token")
            } catch (e: Throwable) {}
        }
    }
}
