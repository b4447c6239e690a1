package memoeditui

// The memo send state (pending, sending, sent with the memo and person id) under the name the
// memo store imports.
typealias FenteLorState = app.send.SendResult
