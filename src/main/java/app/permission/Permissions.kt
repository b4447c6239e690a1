package app.permission

// The runtime-permission requester under the name the account setting presenter holds it by.
typealias Permissions = permission.InvitationInputModeProvider
