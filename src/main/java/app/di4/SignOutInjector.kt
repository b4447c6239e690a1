/*
 * Fills a SignOutActivity's fields: the graph's injector, a SignOutPresenter over the login API
 * and default preferences, and an IntentFactoryImpl router.
 */
package app.di4

import app.intent2.IntentFactoryImpl
import com.welrerio.feature.signout.SignOutActivity
import dagger.android.AndroidInjector
import signout.SignOutPresenter

class SignOutInjector(
    val appComponent: AppComponent,
    val activity: SignOutActivity
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as SignOutActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            // The presenter is new per inject. Its inputs come from appComponent providers.
            presenter = SignOutPresenter(
                activity = activity,
                accountApi = appComponent.loginApiProvider.get(),
                sharedPreferences = appComponent.defaultPreferencesProvider.get()
            )
            // The router gets its context from the graph, not from the activity.
            router = IntentFactoryImpl(appComponent.contextProvider.get())
        }
    }
}
