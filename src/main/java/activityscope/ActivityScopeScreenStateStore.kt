package activityscope

// The search screen's activity-scope store of the query state stands in app.search.state; this
// name is the same class.
typealias ActivityScopeScreenStateStore = app.search.state.SearchStateStore
