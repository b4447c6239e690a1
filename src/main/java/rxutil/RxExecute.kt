package rxutil

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Subscribes on [subscribeScheduler], hands each value to [onSuccess] on [observeScheduler] and
 * returns the subscription, which the caller keeps to dispose it.
 */
fun <T : Any> Observable<T>.execute(
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    onSuccess: (T) -> Unit,
): Disposable = subscribeOn(subscribeScheduler)
    .observeOn(observeScheduler)
    .subscribe { onSuccess(it) }
