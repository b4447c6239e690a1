package com.welrerio.di.common

import dagger.android.AndroidInjector

/**
 * The application's side of [DaggerCoroutineWorker]: the injector that fills a worker's members
 * before it runs.
 */
interface HasWorkerInjector {
    val androidInjector: AndroidInjector<Any>
}
