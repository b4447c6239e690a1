package messaging

// The message-user list types stand in app.message.common; these names are the same classes.
typealias MessageUserModel = app.message.common.MessageUserModel
typealias GroupMemberPresenter = app.message.common.GroupMemberPresenter
