package relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A stream of one-off values that never ends or fails: each accepted value goes to the observers
 * subscribed at that moment, and a later observer sees only what comes after it.
 */
class EventRelay<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>().toSerialized()

    fun accept(value: T) = subject.onNext(value)

    /** [accept] under the name the confirm screen posts its progress by. */
    fun emit(value: T) = accept(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

/** The relay a screen hands its registering progress out through. */
typealias ProgressRelay<T> = EventRelay<T>
