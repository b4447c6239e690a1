/*
 * Assembles the selection screen's action creators, stores, Epoxy controllers and helpers, and
 * assigns them to the activity's fields in a single inject call. Action creators send their
 * results through a Dispatcher from dispatcher(). Stores come from storeFactory(), which wraps
 * another such dispatcher, so each created store and action creator gets its own Dispatcher built
 * on the same activity scope key. The fetch action creators also take the signed-in user's id from
 * userId(), so inject requires the me repository to already hold a user.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import attendance.BizCardSelectionMode
import attendee.model.CompanyFilterStore
import app.attendee.model.ServiceHolder
import attendee.model.ViewedCompanyItemListStore
import com.welrerio.feature.obvatec.GaldaRiaMapper
import com.welrerio.feature.obvatec.TelvaViaStoreFactory
import com.welrerio.feature.obvatec.CompanyFilterStoreFactory
import com.welrerio.feature.obvatec.ObvaTecTelvaViaStore
import com.welrerio.feature.obvatec.ObvaTecEpoxyController
import com.welrerio.feature.obvatec.ObvaTecSearchOptionStore
import com.welrerio.feature.obvatec.NetworkStoreFactory
import com.welrerio.feature.obvatec.SearchStoreFactory
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.obvatec.SelectedTelvaViaEpoxyController
import com.welrerio.feature.obvatec.SelectedGaldaRiaStore
import com.welrerio.feature.obvatec.SelectedGaldaRiaStoreFactory
import com.welrerio.feature.obvatec.ViewedCompanyItemListStoreFactory
import dagger.android.AndroidInjector
import obvatec.action.TelvaViaSelectedHandler
import obvatec.action.CompanyFilterRemovedActionCreator
import obvatec.action.ObvaTecGaldaRiaFetchActionCreator
import obvatec.action.ObvaTecGaldaRiaFilterByCompanyFetchActionCreator
import obvatec.action.SearchKeywordActionCreator
import obvatec.action.SuggestionHandler
import obvatec.action.ViewedCompanyItemListFetchActionCreator
import app.model.company.NetworkErrorStore
import dagger.internal.Preconditions as ProvisionChecks

class SelectObvaTecActivityInjector(
    val component: AppComponent,
    module: SelectObvaTecWithSuggestionActivity.Companion,
    val activity: SelectObvaTecWithSuggestionActivity,
) : AndroidInjector<SelectObvaTecWithSuggestionActivity> {

    /**
     * Every dependency is built from the injector's own activity field rather than from instance,
     * so both are expected to be the same activity.
     */
    override fun inject(instance: SelectObvaTecWithSuggestionActivity) {
        instance.injector = component.createDispatchingInjector()
        // Each ServiceHolder is built around the company repository at the point of use; this one
        // and the one for the company filter fetch are separate holders.
        instance.viewedCompanyItemListFetchActionCreator = ViewedCompanyItemListFetchActionCreator(
            dispatcher(),
            activity,
            ServiceHolder(component.companyRepository()),
            component.apiErrorHandlerProvider.get()
        )
        // Each store is requested by its class together with a creator object, so the factory can
        // build that class when the activity has none yet.
        instance.viewedCompanyItemListFetchStateStore = storeFactory()
            .createForActivity(activity, ViewedCompanyItemListStore::class, ViewedCompanyItemListStoreFactory)
        instance.obvaTecTelvaViaFetchStateStore = storeFactory()
            .createForActivity(activity, ObvaTecTelvaViaStore::class, TelvaViaStoreFactory)
        // The online flag is true only when attendanceType equals BizCardSelectionMode.Online;
        // every other mode passes false. The same check is repeated for the filter-by-company
        // fetch below.
        instance.obvaTecGaldaRiaFetchActionCreator = ObvaTecGaldaRiaFetchActionCreator(
            dispatcher(),
            activity,
            component.apiErrorHandlerProvider.get(),
            component.obvaTecRepository.get(),
            component.personApi.get(),
            userId(),
            activity.attendanceType == BizCardSelectionMode.Online,
            ObvaTecGaldaRiaFetchActionCreator.ContextStatusTextFormatter(
                component.contextProvider.get()
            )
        )
        // Takes the same arguments as the plain fetch action creator except the repository, with a
        // ServiceHolder added last, and reuses that class's ContextStatusTextFormatter.
        instance.obvaTecGaldaRiaFilterByCompanyFetchActionCreator =
            ObvaTecGaldaRiaFilterByCompanyFetchActionCreator(
                dispatcher(),
                activity,
                component.apiErrorHandlerProvider.get(),
                component.personApi.get(),
                userId(),
                activity.attendanceType == BizCardSelectionMode.Online,
                ObvaTecGaldaRiaFetchActionCreator.ContextStatusTextFormatter(
                    component.contextProvider.get()
                ),
                ServiceHolder(component.companyRepository())
            )
        // The activity is passed in two argument positions, so it serves as both of those
        // constructor dependencies.
        instance.obvaTecEpoxyController = ObvaTecEpoxyController(
            component.imageLoaderProvider.get(),
            activity,
            activity,
        )
        instance.selectedTelvaViaEpoxyController = SelectedTelvaViaEpoxyController(
            component.imageLoaderProvider.get(),
            activity,
        )
        instance.selectedGaldaRiaStore = storeFactory()
            .createForActivity(activity, SelectedGaldaRiaStore::class, SelectedGaldaRiaStoreFactory)
        instance.companyFilterStore = storeFactory()
            .createForActivity(activity, CompanyFilterStore::class, CompanyFilterStoreFactory)
        instance.telvaViaSelectedActionCreator = TelvaViaSelectedHandler(
            dispatcher(),
            activity
        )
        instance.companySelectedActionCreator = SuggestionHandler(
            dispatcher(),
            activity
        )
        instance.obvaTecSearchActionCreator = SearchKeywordActionCreator(
            dispatcher(),
            activity,
        )
        instance.companyFilterRemovedActionCreator = CompanyFilterRemovedActionCreator(
            dispatcher(),
            activity,
        )
        instance.obvaTecSearchOptionStore = storeFactory()
            .createForActivity(activity, ObvaTecSearchOptionStore::class, SearchStoreFactory)
        // The activity itself is assigned as the coroutine scope, so the field's declared type has
        // to accept the activity.
        instance.coroutineScope = activity
        instance.tracker = component.tracker()
        instance.serverErrorHandleStore = storeFactory()
            .createForActivity(activity, NetworkErrorStore::class, NetworkStoreFactory)
        instance.galdaRiaMapper = GaldaRiaMapper(
            GaldaRiaMapper.ContextResources(activity)
        )
        instance.attendeeSearchStore = component.attendeeSearchStore()
        // Built directly by its no-argument constructor, with nothing from the component.
        instance.contactEditNavigator = navigation.ContactEditNavigator()
    }

    /**
     * Builds a new Dispatcher on every call from the current API client and the activity's scope
     * key; the null check throws if that key is null.
     */
    fun dispatcher(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

    /**
     * Calls dispatcher() and then reads the scope key a second time, so each factory holds its own
     * Dispatcher.
     */
    fun storeFactory(): FluxStore.Factory {
        val dispatcher = dispatcher()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        return FluxStore.Factory(dispatcher, scope)
    }

    /**
     * Reads the current user's id from the me repository at inject time; a null id makes the
     * Dagger check throw before any action creator receives it.
     */
    fun userId(): String {
        val meRepository = component.meRepositoryProvider.get()
        val id = meRepository.me().user.id
        ProvisionChecks.checkNotNullFromProvides(id)
        return id
    }

}
