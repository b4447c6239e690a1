package app.di4

import com.welrerio.feature.solberex.companysearch.CompanySearchDataSource
import com.welrerio.feature.solberex.companysearch.CompanySearchItemFactory
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.solberex.companysearch.CompanySearchStoreConstructor
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultEpoxyController
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultModel
import companydetailnav.CompanyDetailNavigator
import app.companysearch.flux.CompanySearchPagingActionCreator
import app.companysearch.flux.CompanySearchStore
import companysearchitem.CompanySearchItemHandler
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import flux.Dispatcher
import screeninstance.FluxStore
import flux.ScopeHolder
import kotlinx.coroutines.CoroutineScope

class CompanySearchResultInjector(
    val component: AppComponent,
    val activityBuilder: CompanySearchResultActivity.Marker,
    val activity: CompanySearchResultActivity
) : AndroidInjector<Any> {
    val itemHandlerProvider: Provider<CompanySearchItemHandler>
    val coroutineScopeProvider: Provider<CoroutineScope>

    init {
        // Id 0 builds the item handler once per injector.
        itemHandlerProvider = DoubleCheck.provider(
            CompanySearchSwitchingProvider<CompanySearchItemHandler>(component, this, 0)
        )
        // Id 1 resolves to the activity itself, memoized.
        coroutineScopeProvider = DoubleCheck.provider(
            CompanySearchSwitchingProvider<CoroutineScope>(component, this, 1)
        )
    }

    override fun inject(instance: Any) {
        val injectable = instance as CompanySearchResultActivity
        injectable.dispatchingInjector = component.createDispatchingInjector()
        injectable.controller = CompanySearchResultEpoxyController(
            factory = CompanySearchResultModel.Factory(
                appModule = component.imageLoaderProvider.get(),
                tracker = itemHandlerProvider.get()
            )
        )
        // The paging action creator runs its coroutines in the activity, which acts as the
        // CoroutineScope (provider id 1). It also has its own Dispatcher, separate from the
        // store's below.
        injectable.dataSourceFactory =
            CompanySearchDataSource.Factory(scope = CompanySearchPagingActionCreator(
                apiErrorHandler = component.apiErrorHandlerProvider.get(),
                dispatcher = Dispatcher(
                    component.apiClientProvider.get(), ScopeHolder.fromActivity(activity).scope
                ),
                activityScope = coroutineScopeProvider.get(),
                apiEndpointHelper = component.apiEndpointHelper(),
                companySearchOption = activity.companySearchOption
            ))
        // The store's dispatcher and its scope come from two separate ScopeHolder.fromActivity
        // calls.
        injectable.store = FluxStore.Factory(
            Dispatcher(
                component.apiClientProvider.get(), ScopeHolder.fromActivity(activity).scope
            ), ScopeHolder.fromActivity(activity).scope
        ).create(
            activity,
            CompanySearchStore::class,
            CompanySearchStoreConstructor
        )
    }

    class CompanySearchSwitchingProvider<T : Any>(
        val component: AppComponent,
        val owner: CompanySearchResultInjector,
        val id: Int
    ) : Provider<T> {
        /**
         * Id 0 gives the item factory and id 1 gives the activity. Any other id throws
         * AssertionError with the id.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            // owner.component and component are the same object, because the injector passes its
            // own component into this provider.
            0 -> CompanySearchItemFactory(
                routeNavigator = CompanyDetailNavigator(AppComponent.viewModelFactory(owner.component)),
                pageTracker = owner.activity,
                companyDetailIntentFactory = AppComponent.companyDetailOf(component)
            ) as T

            // T is erased, so this cast is unchecked. A mismatch would only surface where the
            // value is used as a CoroutineScope.
            1 -> owner.activity as T
            else -> throw AssertionError(id)
        }
    }
}
