package app.attrs

// The registry a view session keeps its subscriptions in; its owner clears it as a CompositeDisposable.
typealias ResignedRegistry = io.reactivex.disposables.CompositeDisposable
