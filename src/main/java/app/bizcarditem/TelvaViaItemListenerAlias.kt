package app.bizcarditem

// The click listener that a card row takes from its detail provider.
typealias TelvaViaItemListener = android.view.View.OnClickListener
