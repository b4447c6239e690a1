/*
 * Extension functions that move an Rx stream's downstream delivery onto the Android main thread,
 * with one overload per stream type for RxJava 2 (io.reactivex) and RxJava 3
 * (io.reactivex.rxjava3). Each one only calls observeOn with its library's main-thread scheduler.
 * Where the upstream work runs is left to subscribeOn.
 */
package app.callbacks

// Delivering an Rx stream's results on the main thread, for the RxJava 2 and 3 types the app uses.

fun <T : Any> io.reactivex.Observable<T>.observeOnMain(): io.reactivex.Observable<T> =
    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.Single<T>.observeOnMain(): io.reactivex.Single<T> =
    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.Maybe<T>.observeOnMain(): io.reactivex.Maybe<T> =
    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

/**
 * Completable emits no value, so this overload takes no type parameter.
 */
fun io.reactivex.Completable.observeOnMain(): io.reactivex.Completable =
    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

/**
 * The RxJava 3 overloads need the rxjava3 AndroidSchedulers, because a scheduler from one
 * library's type cannot be passed to the other library's observeOn.
 */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.observeOnMain(): io.reactivex.rxjava3.core.Observable<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.observeOnMain(): io.reactivex.rxjava3.core.Single<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.observeOnMain(): io.reactivex.rxjava3.core.Maybe<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun io.reactivex.rxjava3.core.Completable.observeOnMain(): io.reactivex.rxjava3.core.Completable =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
