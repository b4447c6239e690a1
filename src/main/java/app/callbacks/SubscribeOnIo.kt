package app.callbacks

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** Runs the call on the IO scheduler. */
fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
