package com.welrerio.legacy.presentation.message

import app.navigation2.ThreadWithItems

/** The message thread list's adapter: a tapped thread, with its rows, goes to [listener]. */
interface MessageThreadAdapter {
    val listener: Listener

    interface Listener {
        fun onThreadSelected(thread: ThreadWithItems)
    }
}
