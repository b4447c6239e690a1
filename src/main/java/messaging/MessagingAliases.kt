package messaging

// The message-user row model stands in app.message.common; this name is the same class.
typealias MessageUserModel = app.message.common.MessageUserModel

// The contact share menu's store under the name its constructor adapter builds (DispatcherCtorAdapter,
// whose product the contact share injector hands to contactShareMenuStateStore).
typealias MessageUserDispatcher = ContactShareMenuStateStore
