package app.telvavia.payload

// The colleague picker's state (MellaFenFragment renders the store's value as SelectedUsersState).
typealias TelvaViaItemPayload = mellafen.SelectedUsersState
