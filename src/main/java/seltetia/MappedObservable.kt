package seltetia

/** RxJava's map operator: each value of the source passed through the function. */
typealias MappedObservable<T, U> = io.reactivex.internal.operators.observable.ObservableMap<T, U>
