package messaging

// The message-user row model stands in app.message.common; this name is the same class.
typealias MessageUserModel = app.message.common.MessageUserModel
