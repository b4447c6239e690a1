package messaging

/** The thread list's repository under the name the message list adapter imports. */
typealias GroupRepository = app.message.common.GroupRepository
