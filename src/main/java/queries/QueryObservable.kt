package queries

import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.core.Observable

object QueryObservable {
    /** The changes of a search field without the text it holds when subscribed to. */
    fun <T : Any> SkipFirst(source: InitialValueObservable<T>): Observable<T> = source.skipInitialValue()
}
