package app.ui

// The API call observer under the name these callers import.
typealias ApiObserver<T> = app.observer.ApiObserver<T>
