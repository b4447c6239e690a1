package app.callbacks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the call on the IO scheduler and delivers its results on the main thread. */
fun <T> applySchedulers(source: Observable<T>): Observable<T> =
    source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
