package dialog

// The exchanged-card list's pinned section header under the name the card screens import.
typealias ContactExchangeItemStickyHeaderDecoration = app.ui.common.StickyHeaderDecoration
