package bizcardtagitem

// A tag row of the card tag list, under the name these callers import.
typealias TelvaViaDetailTagItem = app.dispatch2.TelvaViaDetailTagItemViewProperty
