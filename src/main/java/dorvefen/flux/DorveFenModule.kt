/*
 * Registers the attended contact list tab in Koin: its view model, a store that writes itself into
 * that view model, one app-wide contact list use case, and action creators made anew on each
 * request. Most definitions build their dispatcher from the DorveFenViewModel passed as parameter,
 * so callers must pass the tab's view model. The paging creator also reads the store from that
 * view model, so the store has to be resolved first. App-wide objects come from the Hilt component
 * through component().
 */
package dorvefen.flux

import app.attendees.ContactSelectionMapper
import app.attendees.ContactSharedResources
import app.attendees.DorveFenMapper
import app.auth.MeUser
import app.contact.event.DorveFenStore
import app.contact.sheet.ContactSheetReducer
import app.contactlist.usecase.ContactListUseCase
import app.data.source.LabeledToggle
import app.delegate.DelegatingLoader
import app.di4.AppComponent
import app.flux.ActionDispatcher
import app.network.api.ContactApiClient
import app.preferences.SharedPreferencesStore
import app.sync.adapter.ForwardingSource
import contactfilter.ContactsLocalDataSource
import contactitem.ContactItemHelper
import dagger.hilt.internal.GeneratedComponentManagerHolder
import data.local.ContactSettingStore
import app.analytics.event.TrackingEvent
import app.network.api.ResultListener
import flux.BottomSheetActionCreator
import flux.ChangeMemoFilterActionCreator
import flux.ClearSearchActionCreator
import flux.CloseBottomSheetActionCreator
import flux.CreateContactActionCreator
import flux.OpenContactDetailActionCreator
import flux.OpenContactDraftActionCreator
import flux.OpenSearchActionCreator
import flux.RefreshActionCreator
import flux.ReloadActionCreator
import flux.SearchActionCreator
import flux.UpdateFilterActionCreator
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import repository.RepositoryF
import screeninstance.Dispatcher
import viewmodel.DorveFenViewModel

/**
 * The attended contact list's (DorveFenFragment) view model, store and action creators. Each is
 * asked for with the tab's DorveFenViewModel as parameter: the store and the creators send and
 * receive the tab's actions under that screen instance.
 */
val dorveFenModule = module {
    // Carries the tab's store once the store definition below assigns it.
    viewModel { DorveFenViewModel() }
    // After building the store, writes it into the view model given as parameter, where the paging
    // creator reads it.
    viewModel { p ->
        DorveFenStore(
            dorveFenDispatcher(p),
            ContactSheetReducer(DorveFenMapper(ContactSelectionMapper, ContactSharedResources(), ContactItemHelper())),
        ).also { p.get<DorveFenViewModel>().store = it }
    }
    // One use case for the whole app; the component's default preferences back the API client, its
    // local data source and the contact-setting toggle.
    single {
        val component = component()
        val preferences = component.defaultPreferencesProvider.get()
        ContactListUseCase(
            ContactApiClient(get(), ContactsLocalDataSource(SharedPreferencesStore(preferences)), preferences),
            // The contact list is shown while the company's contact setting is on.
            ForwardingSource(object : LabeledToggle {
                // Makes a new ContactSettingStore on each call instead of keeping one inside the
                // single.
                override fun isEnabled(): Boolean = ContactSettingStore(preferences).isContactSettingEnabled()

                override fun getLabel(): String? = null
            }),
            // The signed-in user, whose contacts the list asks for.
            DelegatingLoader(object : RepositoryF {
                // Null when getMeOrNull finds no user; otherwise only the user's id is kept.
                override suspend fun fetchSummary(): MeUser? =
                    component.meRepositoryProvider.get().getMeOrNull()?.let { MeUser(it.user.id) }
            }),
        )
    }
    // Each factory call makes a new creator and a new ActionDispatcher around the view model in p.
    factory { p -> DorveFenFetchActionCreator(get(), dorveFenDispatcher(p)) }
    factory { p -> ReloadActionCreator(get(), dorveFenDispatcher(p)) }
    // Passes p on, so the dependency Koin resolves here gets the same view model.
    factory { p -> SearchActionCreator(get { p }) }
    factory { p -> CreateContactActionCreator(dorveFenDispatcher(p)) }
    factory { p -> OpenContactDetailActionCreator(dorveFenDispatcher(p)) }
    factory { p -> OpenContactDraftActionCreator(dorveFenDispatcher(p)) }
    // Reads the view model's store at creation, so the store definition must have run for this
    // view model.
    factory { p -> DorveFenPagingActionCreator(get(), dorveFenDispatcher(p), p.get<DorveFenViewModel>().store) }
    factory { p -> RefreshActionCreator(get(), dorveFenDispatcher(p), tracker()) }
    factory { p -> ClearSearchActionCreator(dorveFenDispatcher(p)) }
    factory { p -> OpenSearchActionCreator(dorveFenDispatcher(p)) }
    // The two sheet creators share one wrapper and so one flux dispatcher.
    factory { p ->
        val dispatcher = FluxStoreDispatcher(dorveFenDispatcher(p))
        BottomSheetActionCreator(HideToolTipActionCreator(get(), dispatcher), OpenBottomSheetActionCreator(get(), dispatcher, tracker()))
    }
    factory { p -> UpdateFilterActionCreator(get(), FluxStoreDispatcher(dorveFenDispatcher(p)), tracker()) }
    factory { p -> CloseBottomSheetActionCreator(dorveFenDispatcher(p)) }
    factory { p -> ChangeMemoFilterActionCreator(dorveFenDispatcher(p)) }
    factory { p -> DorveFenStoreHolder(dorveFenDispatcher(p)) }
    factory { p -> DorveFenDispatcherHolder(dorveFenDispatcher(p)) }
}

/** The creators' analytics events go to the app's event tracker. */
private fun Scope.tracker(): ResultListener =
    ResultListener { event -> (event as? TrackingEvent)?.let(component().tracker()::track) }

/**
 * Needs the Android application to be a Hilt component holder whose component is an AppComponent;
 * otherwise the casts throw ClassCastException.
 */
private fun Scope.component(): AppComponent =
    (androidApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent

/** The tab's actions on the app's flux bus, under the tab's view model as its screen instance. */
private fun Scope.dorveFenDispatcher(p: ParametersHolder): ActionDispatcher =
    ActionDispatcher(Dispatcher(component().apiClientProvider.get(), p.get<DorveFenViewModel>()))
