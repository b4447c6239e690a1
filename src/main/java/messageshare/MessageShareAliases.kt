package messageshare

// The share screens' menu and post stores stand in messaging; these names are the same classes.
typealias ContactShareMenuStateStore = messaging.ContactShareMenuStateStore
typealias ContactShareMenuActionCreator = messaging.ContactShareMenuActionCreator
typealias PostMessageStateStore = messaging.PostMessageStateStore
