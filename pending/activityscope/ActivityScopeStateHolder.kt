package activityscope

// The search screen's activity-scope holder of the shown part (recently viewed, suggestions or
// results) stands in app.search.state; this name is the same class.
typealias ActivityScopeStateHolder = app.search.state.LiveDataHolder
