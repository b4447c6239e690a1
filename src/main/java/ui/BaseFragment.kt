package ui

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

/**
 * The app's base fragment under the name these screens extend. Their injectors hand the fragment
 * its own injector as [dispatchingInjector].
 */
abstract class BaseFragment : base.BaseFragment() {

    @JvmField
    var dispatchingInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = dispatchingInjector ?: super.androidInjector()
}
