package app.message.common

// The message user list adapter under the name the colleague picker imports.
typealias GroupMemberPresenter = messaging.GroupMemberPresenter
