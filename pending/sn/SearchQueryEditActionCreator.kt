package sn

// The search query's action creator stands in app.search.state: it sends each SearchAction to the
// search state store; this name is the same class.
typealias SearchQueryEditActionCreator = app.search.state.SearchStateDispatcher
