package seltetia

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * The source's events as they are, after [onSubscribe] has run with the subscription (RxJava's
 * doOnSubscribe, taking the app's function objects).
 */
class ErrorObservable<T : Any>(
    private val source: ObservableSource<T>,
    private val onSubscribe: (Any?) -> Any?,
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).doOnSubscribe { onSubscribe(it) }.subscribe(observer)
    }
}
