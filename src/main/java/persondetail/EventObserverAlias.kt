package persondetail

// The one-shot event observer under the name these callers import.
typealias EventObserver<T> = app.zaltanix.EventObserver<T>
