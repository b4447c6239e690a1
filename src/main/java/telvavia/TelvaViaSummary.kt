package telvavia

// A card row of the card search (its summary: name, company, status) stands in
// app.ui.callbacks2.GaldaRiaItemViewProperty; this name is the same class.
typealias TelvaViaSummary = app.ui.callbacks2.GaldaRiaItemViewProperty
