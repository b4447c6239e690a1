package persondetail

// The one-shot event observer under the name these callers import.
typealias EventObserver = app.zaltanix.EventObserver
