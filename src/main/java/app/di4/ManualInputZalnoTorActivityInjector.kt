/*
 * Builds the action creator, the store and the tracker for ManualInputZalnoTorActivity from the
 * app component. Two Dispatchers are built, one for the action creator and one for the store, each
 * from its own API client get and its own scope read. The store factory then reads the scope a
 * third time.
 */
package app.di4

import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import flux.ScopeHolder
import screeninstance.FluxStore
import manualinput.TelvaViaManualInputRepositoryImpl as VCardParser
import app.settings4.VCardParseActionCreator as ZalnoTorActionCreator
import app.settings4.VCardParseStore as ZalnoTorStore

/**
 * Fills ManualInputZalnoTorActivity's fields. Dispatchers and the store factory use this
 * activity's scope.
 */
class ManualInputZalnoTorActivityInjector(
    private val component: AppComponent,
    module: ManualInputZalnoTorActivity.Module,
    private val activity: ManualInputZalnoTorActivity
) : AndroidInjector<ManualInputZalnoTorActivity> {

    override fun inject(instance: ManualInputZalnoTorActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        val dispatcher = component.apiClientProvider.get()
        // This local shadows the property and refers to the constructor activity, not instance.
        val activity = activity
        val scopeHolder = ScopeHolder.ofActivity(activity).scope
        // Dagger's check throws NullPointerException if the activity's scope is null.
        Preconditions.checkNotNullFromProvides(scopeHolder)
        val activityDispatcher = Dispatcher(dispatcher, scopeHolder)
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val apiClient = component.apiClientProvider.get()
        // The parser reads the file and posts it over the card API.
        val parser = VCardParser(component.bizCardsApiProvider.get())
        // The action creator runs in the activity's lifecycle scope, besides the dispatcher, error
        // handler and parser.
        instance.actionCreator = ZalnoTorActionCreator(activityDispatcher, activity.lifecycleScope, apiErrorHandler, parser)
        val dispatcher1 = component.apiClientProvider.get()
        val scopeHolder1 = ScopeHolder.ofActivity(activity).scope
        Preconditions.checkNotNullFromProvides(scopeHolder1)
        val activityDispatcher1 = Dispatcher(dispatcher1, scopeHolder1)
        // The store factory gets a third scope read, separate from the one used in its dispatcher.
        val scopeHolder2 = ScopeHolder.ofActivity(activity).scope
        Preconditions.checkNotNullFromProvides(scopeHolder2)
        // The factory gets the activity as owner, the store class and the store's constructor
        // reference.
        instance.store = FluxStore.Factory(activityDispatcher1, scopeHolder2).create(
            activity,
            ZalnoTorStore::class,
            ::ZalnoTorStore
        )
        instance.tracker = component.analyticsTracker()
    }
}
