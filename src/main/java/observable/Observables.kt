package observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

// RxJava's operators under the constructor-like names the search screens chain them by.

/** The items of [source] passed through [mapper]. */
fun <T : Any, R : Any> MappedObservable(source: Observable<T>, mapper: (T) -> R): Observable<R> = source.map(mapper)

/** The items of [source], dropping each whose [keySelector] key equals the one before it. */
fun <T : Any, K : Any> DistinctObservable(source: Observable<T>, keySelector: (T) -> K): Observable<T> =
    source.distinctUntilChanged(keySelector)

/** [source] subscribed to on [scheduler]. */
fun <T : Any> ScheduledObservable(source: Observable<T>, scheduler: Scheduler): Observable<T> = source.subscribeOn(scheduler)

/** The items of [source] for which [predicate] holds. */
fun <T : Any> FilteredObservable(source: Observable<T>, predicate: (T) -> Boolean): Observable<T> = source.filter(predicate)
