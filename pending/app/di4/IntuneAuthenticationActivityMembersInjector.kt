package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.signin.IntuneAuthenticationActivity
import dagger.android.AndroidInjector
import datasource.PreferencesLocalDataSource
import flux.Dispatcher
import screeninstance.ScopeHolder
import flux.StateStore
import intune.IntuneAuthenticationActionCreator
import intune.IntuneAuthenticationStore
import kotlinx.coroutines.CoroutineScope
import signin.IntuneAuthenticationStoreCreator
import signin.SignInSessionHelper

/**
 * Wires the Intune sign-in activity. All dispatchers and the store use the activity's scope.
 */
class IntuneAuthenticationActivityMembersInjector(
    val component: AppComponent,
    val activity: IntuneAuthenticationActivity,
) : AndroidInjector<Any> {

    /**
     * The activity's lifecycleScope, so coroutines started by the action creator are cancelled
     * when the activity is destroyed.
     */
    val coroutineScope: z90.c_2<CoroutineScope> = z90.a_2.a(LifecycleOwnerProvider(this))

    override fun inject(instance: Any) {
        val i = instance as IntuneAuthenticationActivity
        i.androidInjector = component.createDispatchingInjector()
        i.authRepository = component.authRepositoryProvider.get()
        val keyguard = component.keyguardProvider.get()
        val preferencesDataSource = PreferencesLocalDataSource(component.appPreferencesProvider.get())
        i.signInSessionHelper = SignInSessionHelper(keyguard, preferencesDataSource)
        i.keyguard = component.keyguardProvider.get()
        val dispatcherSource = component.apiClientProvider.get()
        // The scope is looked up three times: for the action creator's dispatcher, the store's
        // dispatcher and the factory. Each Dispatcher is a separate instance.
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ay.h_2.e(scope)
        val dispatcher = Dispatcher(dispatcherSource, scope)
        i.actionCreator = IntuneAuthenticationActionCreator(dispatcher,
            coroutineScope.get(),
            component.apiErrorHandlerProvider.get(),
            component.authRepositoryProvider.get())
        val storeDispatcherSource = component.apiClientProvider.get()
        val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ay.h_2.e(storeScope)
        val storeDispatcher = Dispatcher(storeDispatcherSource, storeScope)
        val factoryScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ay.h_2.e(factoryScope)
        // Requested per activity through getForActivity on the same activity.
        i.store =
            StateStore.Factory(storeDispatcher, factoryScope).getForActivity(activity,
                IntuneAuthenticationStore::class,
                IntuneAuthenticationStoreCreator)
    }

    class LifecycleOwnerProvider<T>(val module: IntuneAuthenticationActivityMembersInjector) : z90.c_2<T> {
        /**
         * Unchecked cast, valid only where T accepts a LifecycleCoroutineScope.
         */
        override fun get(): T = module.activity.lifecycleScope as T
    }
}
