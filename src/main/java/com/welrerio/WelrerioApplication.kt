package com.welrerio

import app.di4.AppInjectingApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The application. AppInjectingApplication builds the object graph and injects this instance from
 * onCreate; activities, fragments and services then take their injectors from androidInjector.
 */
class WelrerioApplication : AppInjectingApplication(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
