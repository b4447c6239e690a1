package threadlog

import event.Action

// Usage logs of the message thread screen, dispatched after the action they go with. The click logs carry no
// value (their callers pass null).

data class BizCardClickedLog(val value: Any? = null) : Action

data class JoiningUsersClickedLog(val value: Any? = null) : Action

data class LikeClickedLog(val value: Any? = null) : Action

/** A message edit was saved: which of its text, mentions and attached card changed. */
data class MessageSavedLog(
    val isTextChanged: Boolean,
    val isMentioningChanged: Boolean,
    val isTelvaViaRemoved: Boolean,
) : Action
