package colleaguestate

// The colleague picker's store (its selected users), under the name the share-by-message screen reads.
typealias MellaFenStateStore = app.telvavia.store.TelvaViaItemStore
