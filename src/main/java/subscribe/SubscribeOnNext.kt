package subscribe

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes with [onNext] alone. */
fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = subscribe(onNext)
