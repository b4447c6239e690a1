package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.main.zenvetro.ScreenInstanceFactory as ZenveTroStoreConstructor
import data.local.TemporaryCameraImageStore
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingParams
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScopeHolder.ActivityScope
import virtualcard.flux.InitializeMainActionCreator
import virtualcard.flux.InitializeMainStore

class ZenveTroFragmentInjector(
    val component: AppComponent,
    val fragmentBuilder: ZenveTroFragment.Companion,
    val fragment: ZenveTroFragment,
) : AndroidInjector<Any> {
    /**
     * DoubleCheck memoizes this provider: the action creator is built on the first get() and that
     * same instance is returned on every later call.
     */
    val provider: Provider<InitializeMainActionCreator>

    init {
        // Nothing is read from `this` while the injector is being constructed. scopeHolder and the
        // fragment are first touched on the first get(), so the fragment must be attached to an
        // activity by then.
        provider = DoubleCheck.provider(
            ZenveTroViewModelProvider<InitializeMainActionCreator>(component, this)
        )
    }

    override fun inject(instance: Any) {
        val injectable = instance as ZenveTroFragment
        injectable.androidInjector = component.createDispatchingInjector()
        injectable.initialize = provider.get()
        injectable.store = FluxStore.Factory(
            dispatcher = Dispatcher(component.apiClientProvider.get(), scopeHolder),
            scope = scopeHolder
        ).create(
            fragment.requireActivity(),
            InitializeMainStore::class,
            ZenveTroStoreConstructor
        )
        injectable.initParamsFactory = IconSettingParams.Factory(
            cameraImageLocalDataSource = TemporaryCameraImageStore(component.defaultPreferencesProvider.get()),
            tracker = AppComponent.getActionDispatcher(component)
        )
    }

    /**
     * This is recomputed on every read. requireActivity() throws IllegalStateException while the
     * fragment is detached. The store's dispatcher and its scope each trigger a separate lookup.
     */
    val scopeHolder: ActivityScope
        get() = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key

    class ZenveTroViewModelProvider<T>(
        val component: AppComponent,
        val parent: ZenveTroFragmentInjector,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val dispatcher = Dispatcher(parent.component.apiClientProvider.get(), parent.scopeHolder)
            val apiErrorHandler = component.apiErrorHandlerProvider.get()
            val repository = component.virtualCardRepositoryProvider.get()
            // T is erased, so this cast is not checked inside get(). A type mismatch would only
            // surface where the caller uses the value.
            return InitializeMainActionCreator(dispatcher, repository, parent.fragment, apiErrorHandler) as T
        }
    }
}
