package thread

// The contact detail's thread-list fetch under the name the contact detail screen injects.
typealias FetchMessageThreadListActionCreator = contactdetail.message.flux.ContactMessageThreadListFetchActionCreator
