package dialog

// The exchanged-card list's row divider under the name the card screens import.
typealias ContactExchangeItemDecoration = app.ui.common.DividerItemDecoration
