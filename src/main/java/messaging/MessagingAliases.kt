package messaging

// The message-user row model stands in app.message.common; this name is the same class.
typealias MessageUserModel = app.message.common.MessageUserModel

// The contact share menu's store under the name its constructor adapter builds (DispatcherCtorAdapter,
// whose product the contact share injector hands to contactShareMenuStateStore).
typealias MessageUserDispatcher = ContactShareMenuStateStore

// The contact share screen's message sender is the post creator the person share screen uses
// (same constructor: dispatcher, scope, message repository, API error handler).
typealias MessageActionCreator = app.message.common.PostMessageActionCreator

// The joining user screen's list adapter: the message user rows that report to that screen.
typealias JoiningUserListAdapter = app.message.common.MessageUserAdapter
