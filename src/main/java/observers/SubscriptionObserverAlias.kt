package observers

// A running subscription, which the search screens dispose of when they close.
typealias SubscriptionObserver = io.reactivex.rxjava3.disposables.Disposable
