package app.callbacks

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes [onNext] to every value of [source]; the returned disposable ends the subscription. */
fun <T : Any> subscribeWithCallback(source: Observable<T>, onNext: (T) -> Unit): Disposable =
    source.subscribe { onNext(it) }
