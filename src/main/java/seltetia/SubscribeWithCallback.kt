package seltetia

// Subscribing one callback to every value of a stream, for the RxJava 2 and 3 observables.

fun <T : Any> io.reactivex.Observable<T>.subscribeWithCallback(onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribe { onNext(it) }

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeWithCallback(onNext: (T) -> Unit): io.reactivex.rxjava3.disposables.Disposable =
    subscribe { onNext(it) }
