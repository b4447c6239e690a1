package app.di4

import androidx.lifecycle.LifecycleOwner
import app.companynews.CompanyNewsFragment
import app.companynews.CompanyNewsPagingSource
import app.companynews.CompanyNewsStore
import app.companynews.FeedBodyRenderer
import app.companynews.QuataVanCompanyNewsPagingActionCreator
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companynews.companynews.CompanyNewsItemModel
import com.welrerio.feature.companynews.companynews.QuataVanCompanyNewsEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import javax.inject.Provider
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import tracking.TrackingEventSubmitter

/**
 * Injects the company news tab of the company's latest news: its list controller, the store of the page loading, the
 * paged source of the company's news (the fragment's "COMPANY_ID") and the share router.
 */
class CompanyNewsSubcomponent(
    val component: AppComponent,
    val fragmentModule: CompanyNewsFragment.Companion,
    val fragment: CompanyNewsFragment
) : AndroidInjector<CompanyNewsFragment> {

    /** Read only when the controller first observes the store, once the view exists. */
    val viewLifecycleOwnerProvider: Provider<LifecycleOwner> = Provider { fragment.viewLifecycleOwner }

    override fun inject(instance: CompanyNewsFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        val modelFactory = CompanyNewsItemModel.ModelFactory(FeedBodyRenderer(component.imageLoaderProvider.get()), fragment)
        instance.controller = QuataVanCompanyNewsEpoxyController(modelFactory, createStore(), viewLifecycleOwnerProvider)
        val companyId = fragment.requireArguments().getSerializable("COMPANY_ID") as CompanyId
        instance.inject(
            createStore(),
            CompanyNewsPagingSource.CompanyNewsPagingSourceFactory(
                QuataVanCompanyNewsPagingActionCreator(
                    component.apiErrorHandlerProvider.get(),
                    createDispatcher(),
                    fragment,
                    AppComponent.createDateFormatter(component),
                    companyId,
                )
            ),
            TrackingEventSubmitter(component.tracker()),
            AppComponent.legacyModuleRouter(component),
        )
    }

    /** The fragment's store: one per fragment, whichever call makes it first. */
    fun createStore(): CompanyNewsStore =
        FluxStore.Factory(createDispatcher(), createFragmentScope())
            .createForFragment(fragment, CompanyNewsStore::class, ::CompanyNewsStore)

    fun createDispatcher() = Dispatcher(component.apiClientProvider.get(), createFragmentScope())

    fun createFragmentScope() =
        ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
}
