/*
 * Builds a CompanyDetailTelvaViaFragment's dependencies from AppComponent, keyed to the scope that
 * ScopeHolder holds for the fragment. Three lazily created, memoized providers back the shared
 * values, and SwitchProvider's index picks what each one builds. The index 2 action creator
 * reaches back into the index 0 provider for its coroutine scope. inject then reads those
 * providers, makes a new Dispatcher for each consumer through createFactory, and takes the UI
 * state store from a ViewModelProvider owned by the fragment.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder.ActivityScope
import screeninstance.ScopeHolder
import app.model.SourceHolder
import app.util3.LocaleSetting
import com.welrerio.feature.companydetail.CompanyTelvaViaStoreFactory
import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment
import com.welrerio.feature.companydetail.CompanyFamiliarUsersStore
import companydetail.action.CountDecrementActionCreator
import app.api.result.ActionHolder
import app.api.result.CompanyDetailTelvaViaFetchListActionCreator
import app.api.result.ContentViewModel
import app.api.result.ContentViewModel.ContentViewModelFactory
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.intent2.IntentFactoryImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Fills CompanyDetailTelvaViaFragment's fields. The activity scope is read from the fragment
 * through of(fragment), so it must be set before inject.
 */
class CompanyDetailInjector2(
    private val component: AppComponent,
    private val builder: CompanyDetailTelvaViaFragment.Companion,
    private val fragment: CompanyDetailTelvaViaFragment
) : AndroidInjector<Any> {
    /**
     * DoubleCheck keeps the result of the first get, so the decrement action creator and the index
     * 2 action creator receive the same object.
     */
    private val coroutineScopeProvider: Provider<CoroutineScope> by lazy {
        DoubleCheck.provider(SwitchProvider(component, this, 0))
    }
    private val viewModelProvider: Provider<CompanyFamiliarUsersStore> by lazy {
        DoubleCheck.provider(
            SwitchProvider(
                component,
                this,
                1,
            ),
        )
    }
    /**
     * Yields the fetch list action creator built by SwitchProvider index 2. It is memoized, so
     * repeated gets return one instance.
     */
    private val apiErrorHandlerProvider: Provider<CompanyDetailTelvaViaFetchListActionCreator> by lazy {
        DoubleCheck.provider(
            SwitchProvider(
                component,
                this,
                2,
            ),
        )
    }

    override fun inject(instance: Any) {
        val target = instance as CompanyDetailTelvaViaFragment
        target.androidInjector = component.createDispatchingInjector()
        target.bizCardsCountDecrementActionCreator =
            CountDecrementActionCreator(createFactory(), coroutineScopeProvider.get())
        target.telvaViaTabStateStore = viewModelProvider.get()
        target.imageLoader = component.imageLoaderProvider.get()
        target.meRepository = component.meRepositoryProvider.get()
        // ViewModelProvider on the fragment returns the ContentViewModel already stored for that
        // fragment if there is one, so these factory arguments only matter on first creation.
        target.companyDetailGaldaRiaUiStateStore =
            ViewModelProvider(
                fragment,
                ContentViewModelFactory(
                    createFactory(),
                    getScope(),
                    ActionHolder(LocaleSetting(0)),
                ),
            ).get(ContentViewModel::class.java)
        target.companyDetailTelvaViaFetchListActionCreator = apiErrorHandlerProvider.get()
        target.tracker = component.tracker()
        // The cast throws ClassCastException if the component returns another router type.
        target.legacyModuleRouter = AppComponent.legacyModuleRouter(component) as IntentFactoryImpl
    }

    /**
     * Each call makes a new Dispatcher over the component's API client, bound to the fragment's
     * scope.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(component.apiClientProvider.get(), getScope())
    }

    private fun getScope(): ActivityScope {
        // getOrCreateForFragment may create the holder, but !! throws NullPointerException if its
        // key is still null.
        return ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
    }

    // The index selects which dependency this provider creates.
    private class SwitchProvider<T>(
        private val component: AppComponent,
        private val injector: CompanyDetailInjector2,
        private val index: Int,
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each get builds a new object, and memoization comes only from the DoubleCheck
            // wrapper. Any index other than 0, 1 or 2 throws AssertionError.
            return when (index) {
                0 -> injector.fragment as T
                // The store is created against the host activity through requireActivity, which
                // throws if the fragment is not attached.
                1 -> FluxStore.Factory(injector.createFactory(), injector.getScope()).create(
                    injector.fragment.requireActivity(),
                    CompanyFamiliarUsersStore::class,
                    CompanyTelvaViaStoreFactory,
                ) as T

                2 -> CompanyDetailTelvaViaFetchListActionCreator(
                    injector.createFactory(),
                    SourceHolder(component.contentSource()),
                    injector.coroutineScopeProvider.get(),
                    component.apiErrorHandlerProvider.get(),
                ) as T

                else -> throw AssertionError(index)
            }
        }
    }
}
