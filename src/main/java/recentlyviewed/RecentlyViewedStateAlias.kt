package recentlyviewed

// The recently viewed state under the name these callers import.
typealias RecentlyViewedState = app.recentlyviewed2.RecentlyViewedState
