package solberex

// The search query text watcher under the name these callers import.
typealias QueryTextWatcher = app.search3.QueryTextWatcher
