package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.companynews.QuataVanListActivity
import com.welrerio.domain.entity.CompanyId
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import latestnews.CompanyNameFetchActionCreator
import latestnews.CompanyNameFetchStateStore
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import tracking.TrackingEventSubmitter

/**
 * Injects the company's latest news screen: its tab tracking, and the fetch and store of the company name it shows
 * as its title (the company of the intent's "COMPANY_ID").
 */
class QuataVanListActivityInjector(
    val component: AppComponent,
    val activityModule: QuataVanListActivity.Companion,
    val activity: QuataVanListActivity
) : AndroidInjector<QuataVanListActivity> {

    override fun inject(instance: QuataVanListActivity) {
        instance.androidInjector = component.createDispatchingInjector()
        instance.trackingEventSubmitter = TrackingEventSubmitter(component.tracker())
        val companyId = activity.intent.getSerializableExtra("COMPANY_ID") as CompanyId
        instance.companyNameFetchActionCreator = CompanyNameFetchActionCreator(
            component.apiErrorHandlerProvider.get(),
            createDispatcher(),
            activity.lifecycleScope,
            AppComponent.createSessionManager(component),
            companyId,
        )
        instance.companyNameFetchStateStore = FluxStore.Factory(createDispatcher(), createActivityScope())
            .createForActivity(activity, CompanyNameFetchStateStore::class, ::CompanyNameFetchStateStore)
    }

    /** A new Dispatcher on the shared event channel, bound to the activity's scope. */
    fun createDispatcher() = Dispatcher(component.apiClientProvider.get(), createActivityScope())

    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }
}
