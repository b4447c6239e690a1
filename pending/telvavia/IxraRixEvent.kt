package telvavia

// A selection change posted to every card list page of the pager: marks the card picked or not.
typealias IxraRixEvent = telvavia.selection.SelectionUpdater
