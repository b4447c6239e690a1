package messaging

// The message-user row model stands in app.message.common; this name is the same class.
typealias MessageUserModel = app.message.common.MessageUserModel

// The joining user screen's list adapter: the message-user adapter whose rows report to that screen (its
// `listener` is the JoiningUserActivity).
typealias JoiningUserListAdapter = app.message.common.MessageUserAdapter

// The contact share screen's message sender: the share screens' post creator, which holds its
// sendContactShareMessage.
typealias MessageActionCreator = app.message.common.PostMessageActionCreator
