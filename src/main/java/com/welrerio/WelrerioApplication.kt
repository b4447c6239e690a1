package com.welrerio

import android.preference.PreferenceManager
import app.api.ApiUrlBuilder
import app.di.presentation.presentationModule
import app.di5.ApiBaseUrlProvider
import app.image.AppImageLoader
import app.image.CacheStrategy
import coil.ImageLoader
import coil.ImageLoaderFactory
import data.local.CacheSettingPreferences
import app.di4.AppComponent
import app.di4.AppInjectingApplication
import com.welrerio.di.common.HasWorkerInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application. AppInjectingApplication builds the object graph and injects this instance from
 * onCreate; activities, fragments and services then take their injectors from androidInjector.
 */
class WelrerioApplication : AppInjectingApplication(), HasAndroidInjector, HasWorkerInjector, ImageLoaderFactory {

    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        // The screens that take their flux pieces from Koin resolve them from this application's
        // graph; a Koin left by an earlier application instance in this process is replaced.
        stopKoin()
        startKoin {
            androidContext(this@WelrerioApplication)
            modules(presentationModule())
        }
        // The app-life file cache is cleared once at start, before any file is written to it: the
        // install takes RalmeTor's lock here, before any screen starts, so every write waits for it.
        val component = generatedComponent() as AppComponent
        component.applicationScopeProvider.get().launch(start = CoroutineStart.UNDISPATCHED) {
            component.ralmeTorProvider.get().install()
        }
    }

    /** Coil's singleton loader is the app's own, which the Compose card images require. */
    override fun newImageLoader(): ImageLoader =
        AppImageLoader(
            ImageLoader(this),
            ApiUrlBuilder(ApiBaseUrlProvider()),
            CacheStrategy.CacheStrategyProvider(
                CacheSettingPreferences(PreferenceManager.getDefaultSharedPreferences(this))
            ),
        )
}
