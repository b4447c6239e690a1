package app.search.telvavia

// The search query store of the card search screen stands in app.search.state; this name is the same class.
typealias SearchStore = app.search.state.SearchStateStore
