package app.model.company

import android.content.Context
import com.welrerio.R

/**
 * The private constructor keeps visibility and text derived from the count.
 */
data class ContactMessageThreadCountViewProperty private constructor(
    val isMessageThreadCountVisible: Boolean,
    val messageThreadCountText: String,
    val messageThreadCount: Int,
) {
    /**
     * The count shows only when positive; 0 or negative hides it.
     */
    constructor(
        messageThreadCount: Int,
        stringResolver: ThreadCountStringResolver,
    ) : this(
        messageThreadCount > 0,
        stringResolver.resolveThreadCountText(messageThreadCount),
        messageThreadCount
    )

    class ThreadCountStringResolver(val context: Context) {
        fun resolveThreadCountText(count: Int): String {
            // count is passed twice: to pick the plural form and as the format argument.
            return context.resources.getQuantityString(
                R.plurals.contact_message_thread_count,
                count,
                count
            )
        }
    }
}
