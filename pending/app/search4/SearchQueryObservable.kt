/*
 * Turns query text changes in a SearchView into an observable stream. Subscribing on the main
 * thread installs a listener that forwards strings from its a callback to the observer and also
 * acts as the observer's disposable. currentValue reads whatever query the view holds right now.
 */
package app.search4

import android.os.Looper
import androidx.appcompat.widget.SearchView
import binding.SearchViewQueries
import disposables.ActionDisposable
import functions.Functions
import listeners.ListenerDisposable
import reactive.Observer

/**
 * Emits the query text of a [SearchView] as it changes.
 */
class SearchQueryObservable(
    private val view: SearchView
) : SearchViewQueries<CharSequence>() {

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        // Off the main thread, the observer still receives a no-op disposable first, so
        // onSubscribe always comes before onError.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(ActionDisposable(Functions.EMPTY_ACTION))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }

        val listener = SearchQueryListener(view, observer)
        // The observer gets the disposable before the listener is attached, so it can dispose
        // before any string arrives.
        observer.onSubscribe(listener)
        view.setOnQueryTextListener(listener)
    }

    override fun currentValue(): CharSequence? {
        return view.query
    }

    internal class SearchQueryListener(
        private val searchView: SearchView,
        private val observer: Observer<in CharSequence>
    ) : ListenerDisposable(), SearchView.m_2 {

        override fun a(s: String): Boolean {
            // Once disposed, strings are dropped and false is returned instead of true.
            if (disposed.get()) return false
            observer.onNext(s)
            return true
        }

        override fun b(query: String) {
            // Not interested in values
        }
    }
}
