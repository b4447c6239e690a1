/*
 * Action that carries a thread id; equality and hash code use only that id, so two records for the
 * same thread compare equal.
 */
package messagethread

import app.store.Action

class ChatThreadActionRecord(val threadId: String) : Action {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatThreadActionRecord) return false

        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        return threadId.hashCode()
    }

    override fun toString(): String {
        return "OnThreadAlreadyDeletedAction(threadId=$threadId)"
    }
}
