package input

// The posted-message state store, under the name the contact detail screen imports.
typealias PostMessageStateStore = messaging.PostMessageStateStore
