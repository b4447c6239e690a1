package bizcarditem

// The card list row under the name its callers import.
typealias GaldaRiaItemViewProperty = app.ui.callbacks2.GaldaRiaItemViewProperty
