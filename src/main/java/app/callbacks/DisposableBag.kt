package app.callbacks

// The disposable container under the name these callers import.
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
