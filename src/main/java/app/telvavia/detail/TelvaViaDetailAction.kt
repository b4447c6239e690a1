package app.telvavia.detail

// The action that sets the post state TelvaViaDetailStore holds (app.message.common's MessageStateAction).
internal typealias TelvaViaDetailAction = app.message.common.MessageStateAction
