package thread

import threadstate.ThreadMessage

/** A message a user wrote; [personId] is the writer's person record, null when there is none. */
data class UserMessage(override val id: String, val personId: String?) : ThreadMessage
