package com.welrerio.di.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * A class which injects Requirements using the application's
 * [HasWorkerInjector]
 *
 * @constructor the same as CoroutineWorker
 */
abstract class DaggerCoroutineWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * To inject requirements before start work
     * It delegates to [doWorkAfterInject]
     */
    final override suspend fun doWork(): Result {
        (applicationContext as HasWorkerInjector).androidInjector.inject(this)
        // Members are injected before doWorkAfterInject is called. If the application context does
        // not implement HasWorkerInjector, the cast throws ClassCastException.
        return doWorkAfterInject()
    }

    /**
     * Corresponds to [CoroutineWorker.doWork]
     */
    abstract suspend fun doWorkAfterInject(): Result
}
