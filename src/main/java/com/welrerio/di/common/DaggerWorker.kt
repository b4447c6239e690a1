package com.welrerio.di.common

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * A class which injects Requirements using the application's
 * [HasWorkerInjector]
 *
 * @constructor the same as Worker
 */
abstract class DaggerWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * To inject requirements before start work
     * It delegates to [runWork]
     */
    final override fun doWork(): Result {
        (applicationContext as HasWorkerInjector).androidInjector.inject(this)
        // Injection has to happen before runWork is called. If the application context does not
        // implement HasWorkerInjector, the cast throws ClassCastException.
        return runWork()
    }

    /**
     * Corresponds to [Worker.doWork]
     */
    abstract fun runWork(): Result
}
