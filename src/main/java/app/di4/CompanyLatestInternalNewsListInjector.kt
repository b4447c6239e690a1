package app.di4

import androidx.lifecycle.LifecycleOwner
import app.companynews.epoxy.BindingExecutor
import app.companynews.epoxy.CompanyLatestInternalNewsListFragment
import app.companynews.epoxy.InternalNewsDataSource
import app.news.mapping.NewsModelMapper
import app.settings2.SettingsHolder
import app.telvavia.mapper.TelvaViaMapper
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsEpoxyController
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsModel
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import javax.inject.Provider
import quatavan.flux.PagingActionCreator
import quatavan.flux.QuataVanStore
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

/**
 * Injects the press release tab of the company's latest news, the company's internal news: its list controller and
 * store, the paged source of the company's internal news (the fragment's "COMPANY_ID"), the routers to a news item's
 * detail, its card and the share screen.
 */
class CompanyLatestInternalNewsListInjector(
    val component: AppComponent,
    val fragment: CompanyLatestInternalNewsListFragment
) : AndroidInjector<CompanyLatestInternalNewsListFragment> {

    /** Read only when the controller first observes the store, once the view exists. */
    val viewLifecycleOwnerProvider: Provider<LifecycleOwner> = Provider { fragment.viewLifecycleOwner }

    override fun inject(instance: CompanyLatestInternalNewsListFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        val bindingExecutor = BindingExecutor(component.userUseCaseProvider.get(), component.imageLoaderProvider.get())
        instance.controller = CompanyLatestInternalNewsEpoxyController(
            CompanyLatestInternalNewsModel.InternalNewsModelFactory(bindingExecutor, fragment),
            createStore(),
            viewLifecycleOwnerProvider,
        )
        instance.store = createStore()
        val companyId = fragment.requireArguments().getSerializable("COMPANY_ID") as CompanyId
        instance.dataSourceFactory = InternalNewsDataSource.InternalNewsDataSourceFactory(
            PagingActionCreator(
                component.apiErrorHandlerProvider.get(),
                createDispatcher(),
                fragment,
                AppComponent.createDateFormatter(component),
                companyId,
            )
        )
        instance.trackingEventSubmitter = SettingsHolder(component.tracker())
        instance.legacyModuleRouter = AppComponent.provideRouter(component)
        instance.newsDetailModuleRouter = AppComponent.createNewsIntentFactory(component)
        instance.quataVanDetailMapper = NewsModelMapper(TelvaViaMapper)
    }

    /** The fragment's store: one per fragment, whichever call makes it first. */
    fun createStore(): QuataVanStore =
        FluxStore.Factory(createDispatcher(), createFragmentScope())
            .createForFragment(fragment, QuataVanStore::class, ::QuataVanStore)

    fun createDispatcher() = Dispatcher(component.apiClientProvider.get(), createFragmentScope())

    fun createFragmentScope() =
        ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
}
