/*
 * Wires an FScreen with its news epoxy controller, a paging data source factory, a QuataVanStore,
 * tracking, routers and a news mapper. Three providers share CompanyNewsSwitchingProvider, which
 * picks what to return by an integer id: 0 is the view lifecycle owner, 1 is the fragment itself
 * as an AsyncScope, and 2 is the fragment's company id. Ids 1 and 2 are wrapped in DoubleCheck, so
 * each is read on the first get() and then cached for this injector. createViewModelFactory
 * supplies the store to both the controller and the store field, with a fresh Dispatcher on each
 * call.
 */
package app.di4

import androidx.lifecycle.LifecycleOwner
import app.companynews.epoxy.BindingExecutor
import app.companynews.epoxy.FScreen
import app.companynews.epoxy.InternalNewsDataSource
import app.compose5.TelvaViaMapper
import app.news.mapping.NewsModelMapper
import app.screen3.NonNullChecker
import app.settings2.SettingsHolder
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsEpoxyController
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsModel
import quatavan.flux.QuataVanStore
import quatavan.flux.PagingActionCreator
import concurrency.AsyncScope
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import screeninstance.Dispatcher
import screeninstance.ScreenInstance
import screeninstance.ScreenInstanceStore

class CompanyLatestInternalNewsInjector(
    val component: AppComponent,
    val fragmentModule: FScreen.Companion,
    val fragment: FScreen
) : AndroidInjector<Any> {
    /**
     * Left unwrapped, so every get() reads fragment.viewLifecycleOwner again. The controller
     * receives this provider rather than a value, so it can see the current owner after the
     * fragment's view is recreated.
     */
    val lifecycleOwnerProvider: Provider<LifecycleOwner> =
        CompanyNewsSwitchingProvider<LifecycleOwner>(this, 0)
    val dispatcherProvider: Provider<AsyncScope> =
        DoubleCheck.provider(
            CompanyNewsSwitchingProvider<AsyncScope>(this, 1)
        )
    /**
     * The id is read once, on the first get() inside inject; a later change to fragment.companyId
     * is not seen by this injector.
     */
    val companyIdProvider: Provider<CompanyId> =
        DoubleCheck.provider(
            CompanyNewsSwitchingProvider<CompanyId>(this, 2)
        )

    override fun inject(instance: Any) {
        val target = instance as FScreen
        target.androidInjector = component.createDispatchingInjector()
        target.controller = CompanyLatestInternalNewsEpoxyController(
            CompanyLatestInternalNewsModel.InternalNewsModelFactory(
                BindingExecutor(
                    component.userUseCase.get(),
                    component.imageLoaderProvider.get()
                ),
                fragment
            ),
            createViewModelFactory(),
            lifecycleOwnerProvider
        )
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val apiClient = component.apiClientProvider.get()
        val scope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(scope)
        target.dataSourceFactory =
            InternalNewsDataSource.InternalNewsDataSourceFactory(
                PagingActionCreator(
                    apiErrorHandler,
                    Dispatcher(
                        apiClient,
                        scope
                    ),
                    dispatcherProvider.get(),
                    AppComponent.companyNewsRepository(component),
                    companyIdProvider.get()
                )
            )
        // A second call to createViewModelFactory, which builds a new Dispatcher and factory; the
        // controller got the result of the first call.
        target.store = createViewModelFactory()
        target.trackingEventSubmitter =
            SettingsHolder(AppComponent.getActionDispatcher(component))
        target.legacyModuleRouter = AppComponent.legacyModuleRouter(component)
        target.newsDetailModuleRouter = AppComponent.newsDetailModuleRouter(component)
        target.quataVanDetailMapper =
            NewsModelMapper(
                TelvaViaMapper(2)
            )
    }

    fun createViewModelFactory(): QuataVanStore {
        val apiClient = component.apiClientProvider.get()
        val dispatcherScope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(dispatcherScope)
        val dispatcher = Dispatcher(apiClient, dispatcherScope)
        val factoryScope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(factoryScope)
        return ScreenInstanceStore.Factory(
            dispatcher,
            factoryScope
        ).createViewModelForFragment(
            fragment,
            QuataVanStore::class,
            ::QuataVanStore
        )
    }

    /**
     * One provider class serves three types. The cast to T is unchecked and erased, so a wrong
     * type fails where the value is used. Any id other than 0, 1 or 2, say 3, throws
     * AssertionError(3).
     */
    class CompanyNewsSwitchingProvider<T>(
        val injector: CompanyLatestInternalNewsInjector,
        val id: Int
    ) : Provider<T> {
        //noinspection unchecked
        override fun get(): T {
            return when (id) {
                0 -> injector.fragment.viewLifecycleOwner as T
                1 -> injector.fragment as T
                2 -> {
                    val companyId = injector.fragment.companyId
                    NonNullChecker.checkNotNull(companyId)
                    companyId as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
