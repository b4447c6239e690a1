package sn

// The search query store stands in app.search.state; this name is the same class.
typealias SearchQueryStore = app.search.state.SearchStateStore
