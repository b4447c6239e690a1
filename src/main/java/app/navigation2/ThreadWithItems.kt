package app.navigation2

import com.welrerio.domain.entity.MessageThread
import java.util.ArrayList

/**
 * Items are untyped, so readers must cast each element themselves.
 */
class ThreadWithItems(val thread: MessageThread, val items: ArrayList<*>) {
    /** The thread's users that its row names (the items that are users). */
    val users: List<com.welrerio.domain.entity.MessageUser>
        get() = items.filterIsInstance<com.welrerio.domain.entity.MessageUser>()
}
