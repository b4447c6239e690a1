package app.injection2

import dagger.android.DispatchingAndroidInjector

/**
 * Provides the injector used to dispatch Android component injection.
 */
interface AndroidInjectorProvider {
    /**
     * Star-projected, so an injector for any component type can be returned.
     */
    fun androidInjector(): DispatchingAndroidInjector<*>
}
