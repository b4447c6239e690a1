package thread

/** A thread row's model: the thread with the users its row names (the message list's [app.navigation2.ThreadWithItems]). */
typealias ThreadModel = app.navigation2.ThreadWithItems
