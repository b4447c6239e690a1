package app.di4

import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import common.Checks
import dagger.android.AndroidInjector
import flux.Dispatcher
import flux.ScopeHolder
import flux.Store
import vcard.VCardParser
import zalnotor.ZalnoTorActionCreator
import zalnotor.ZalnoTorStore

/**
 * Fills ManualInputZalnoTorActivity's fields. Dispatchers and the store factory use this
 * activity's scope.
 */
class ManualInputZalnoTorActivityInjector(
    private val component: AppComponent,
    module: ManualInputZalnoTorActivity.InjectionModule,
    private val activity: ManualInputZalnoTorActivity
) : AndroidInjector<ManualInputZalnoTorActivity> {

    override fun inject(instance: ManualInputZalnoTorActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        val dispatcher = component.dispatcherProvider.get()
        val activity = activity
        val scopeHolder = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder)
        val activityDispatcher = Dispatcher(dispatcher, scopeHolder)
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val apiClient = component.apiClientProvider.get()
        // The parser wraps the component's ApiClient.
        val parser = VCardParser(apiClient)
        // The action creator receives the activity directly, besides the dispatcher, error handler
        // and parser.
        instance.actionCreator = ZalnoTorActionCreator(activityDispatcher, activity, apiErrorHandler, parser)
        val dispatcher1 = component.dispatcherProvider.get()
        // The scope is looked up twice: once for the store's dispatcher and once for the store
        // factory itself.
        val scopeHolder1 = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder1)
        val activityDispatcher1 = Dispatcher(dispatcher1, scopeHolder1)
        val scopeHolder2 = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder2)
        instance.store = Store.FluxStoreFactory(activityDispatcher1, scopeHolder2).create(
            activity,
            ZalnoTorStore::class,
            ::ZalnoTorStore
        )
        instance.tracker = component.analyticsTracker
    }
}
