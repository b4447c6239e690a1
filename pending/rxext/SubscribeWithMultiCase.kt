package rxext

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes [onNext] to every value of the stream (the search field's debounced queries); the
 * returned disposable stops it.
 */
fun <T : Any> Observable<T>.subscribeWithMultiCase(onNext: (T) -> Unit): Disposable =
    subscribe { value -> onNext(value) }
