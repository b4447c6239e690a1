package app.telvavia.payload

// The share screen's post state (the share-by-message injector pairs this store with the colleague picker's
// TelvaViaItemStore, as the screen pairs MessageStateStore with MellaFenStateStore).
typealias TelvaViaDetailPayload = app.message.common.MessageState
