package messagelist

import com.welrerio.legacy.presentation.message.MessageListActivity

/** The message thread list's load callbacks, bound to its [activity]. */
class MessageListCallbacks(val activity: MessageListActivity)
