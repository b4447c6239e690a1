package seltetia

import app.callbacks.subscribeSingleWithCallback

/** Subscribes [onNext] to every value; an error ends the stream and is reported, never thrown. */
fun <T : Any> io.reactivex.Observable<T>.subscribeSafely(onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribeSingleWithCallback(onNext)
