package app.signout

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import compose.Composer
import tasks.OnCompleteListener
import tasks.Task
import ui.UiNode

class LogBuilder : OnCompleteListener {
    companion object {
        @JvmStatic
        fun buildMessage(message: String, tag: Class<out Any>, error: String, args: ApiError, logLevel: String): String {
            // logLevel is never appended, and tag is appended via the Class's toString, such as
            // "class x.Y".
            return StringBuilder(message).append(tag)
                .append(error).append(args)
                .toString()
        }

        @JvmStatic
        fun configureRange(channel: Int, offset: Composer, itemCount: Int, content: UiNode.Updaters.KeyHashSetter) {
            // The group is started before the value is applied to it.
            offset.startGroup(channel)
            offset.applyValue(itemCount, content)
        }
    }

    override fun onComplete(task: Task<*>) {
        if (!task.isSuccessful) {
            // Only failures are logged, and logging errors are swallowed so completion never
            // throws.
            try {
                Firebase.crashlytics.log("Failed to delete Firebase Installation")
            } catch (e: Throwable) {}
        }
    }
}
