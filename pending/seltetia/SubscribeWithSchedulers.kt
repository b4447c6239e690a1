package seltetia

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Subscribes on [subscribeScheduler] and calls [onComplete] on [observeScheduler]. An error ends
 * the work silently, as a fire-and-forget send.
 */
fun Completable.subscribeWithSchedulers(
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    onComplete: () -> Unit,
): Disposable =
    subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe({ onComplete() }, { })
