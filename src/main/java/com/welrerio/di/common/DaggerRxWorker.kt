package com.welrerio.di.common

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

abstract class DaggerRxWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * To inject requirements before start work
     * It delegates to [runRxWork]
     */
    final override fun createWork(): Single<Result> {
        (applicationContext as HasWorkerInjector).androidInjector.inject(this)
        // Members are injected before runRxWork is called, so runRxWork can use them when it
        // builds the Single.
        return runRxWork()
    }

    abstract fun runRxWork(): Single<Result>
}
