package app.di4

import com.welrerio.feature.solberex.companysearch.CompanySearchDataSource
import com.welrerio.feature.solberex.companysearch.CompanySearchItemFactory
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.solberex.companysearch.CompanySearchStoreConstructor
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultEpoxyController
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultModel
import app.dialog.IconTutorialManager
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import locale.LocaleSetting
import app.companysearch.flux.CompanySearchPagingActionCreator
import app.companysearch.flux.CompanySearchStore
import app.companysearch3.SearchItemFactory as CompanySearchItemHandler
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
        injectable.androidInjector = component.createDispatchingInjector()
        injectable.controller = CompanySearchResultEpoxyController(
            modelFactory = CompanySearchResultModel.CompanySearchResultModelFactory(
                imageLoader = component.imageLoaderProvider.get(),
                listener = itemHandlerProvider.get()
            )
        )
        // The paging action creator runs its coroutines in the activity, which acts as the
        // CoroutineScope (provider id 1). It also has its own Dispatcher, separate from the
        // store's below.
        injectable.dataSourceFactory =
            CompanySearchDataSource.CompanySearchDataSourceFactory(actionCreator = CompanySearchPagingActionCreator(
                apiErrorHandler = component.apiErrorHandlerProvider.get(),
                dispatcher = Dispatcher(
                    component.apiClientProvider.get(), ScopeHolder.fromActivity(activity).scope
                ),
                coroutineScope = coroutineScopeProvider.get(),
                companySearchApi = component.contentSource(),
                searchRepository = activity.companySearchOption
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
                controller = IconTutorialManager(AppComponent.getActionDispatcher(owner.component)),
                activity = owner.activity,
                companyDetailNavigator = CompanyDetailIntentFactory(
                    owner.activity, component.callSettingsRepositoryProvider.get(), LocaleSetting,
                )
            ) as T

            // T is erased, so this cast is unchecked. A mismatch would only surface where the
            // value is used as a CoroutineScope.
            1 -> owner.activity as T
            else -> throw AssertionError(id)
        }
    }
}
