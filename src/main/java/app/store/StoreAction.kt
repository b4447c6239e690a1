package app.store

// The store's actions are the flux actions.
typealias StoreAction = event.Action
typealias Action = event.Action
