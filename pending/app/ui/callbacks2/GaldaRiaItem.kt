package app.ui.callbacks2

// The card list row under the name its callers import: GaldaRiaItemViewProperty.
typealias GaldaRiaItem = GaldaRiaItemViewProperty
