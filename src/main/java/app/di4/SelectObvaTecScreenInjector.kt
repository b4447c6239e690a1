/*
 * Sets every injected field of a SelectObvaTecWithSuggestionActivity in one pass. The shared
 * inputs are read once at the top and reused by several consumers: Retrofit, context, error
 * handler, person API, the session-backed companies holder, the user id, the online flag and the
 * status formatter. Six stores then come from a single FluxStore.Factory on the activity's screen
 * scope. Each action creator gets a Dispatcher of its own from createDispatcher(), all keyed to
 * that same scope. The activity object is passed to the creators and the list controllers, and it
 * is also assigned as the coroutine scope.
 */
package app.di4

import api.PersonApi
import app.attendee.model.ServiceHolder
import app.ui.callbacks2.SolbeRexUseCase
import attendance.ListContent
import com.welrerio.feature.obvatec.ActionStoreFactory
import com.welrerio.feature.obvatec.FilterStoreFactory
import com.welrerio.feature.obvatec.GaldaRiaMapper
import com.welrerio.feature.obvatec.NetworkStoreFactory
import com.welrerio.feature.obvatec.ObvaTecEpoxyController
import com.welrerio.feature.obvatec.ObvaTecSearchStore
import com.welrerio.feature.obvatec.ObvaTecNetworkStore
import com.welrerio.feature.obvatec.ObvaTecTelvaViaStore
import com.welrerio.feature.obvatec.SearchStoreFactory
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.obvatec.SelectedTelvaViaEpoxyController
import com.welrerio.feature.obvatec.TelvaViaStoreFactory
import com.welrerio.feature.obvatec.ViewStoreFactory
import app.attendee.model.AttendeeSelectionStore
import app.attendee.model.IxraRixStore
import app.model.company.NetworkErrorStore
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import navigation.ContactEditNavigator
import obvatec.action.ObvaTecGaldaRiaFetchActionCreator
import obvatec.action.ObvaTecSuggestionFetchActionCreator
import obvatec.action.SearchKeywordActionCreator
import obvatec.action.SuggestionHandler
import obvatec.action.TelvaViaSelectedHandler
import obvatec.action.CompanyFilterRemovedActionCreator
import obvatec.action.ViewedCompanyItemListFetchActionCreator
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

/**
 * Injector of the build's attendee picker (SelectObvaTecWithSuggestionActivity): its stores on the activity's
 * screen scope, the card search of the signed-in user's cards (bizCards/search), the viewed companies and a
 * company's cards over the company repository, the latest contact dates over the person API, its list
 * controllers, and the navigator that opens the contact form with the picked cards.
 */
class SelectObvaTecScreenInjector(
    val appComponent: AppComponent,
    val activity: SelectObvaTecWithSuggestionActivity,
) : AndroidInjector<Any> {

    /**
     * The cast throws a ClassCastException for anything but the picker activity. Inside apply,
     * bare names are fields of `instance`. The stores, scopes and creators are built on the
     * constructor's `activity`, so the two must be the same object for the fields to match their
     * scope.
     */
    override fun inject(instance: Any) {
        (instance as SelectObvaTecWithSuggestionActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            val retrofit = appComponent.retrofitProvider.get()
            val context = appComponent.contextProvider.get()
            val apiErrorHandler = appComponent.apiErrorHandlerProvider.get()
            val personApi = retrofit.create(PersonApi::class.java)
            val companies = ServiceHolder(AppComponent.createSessionManager(appComponent))
            // The signed-in user is read synchronously at injection time. Both fetch creators
            // receive this id, so it stays fixed for as long as the injected fields live.
            val userId = appComponent.meRepositoryProvider.get().getMe().user.id
            // This is true only when the activity's attendance type is ListContent.UpMfi. The same
            // flag goes to both fetch creators below.
            val online = getAttendanceType() == ListContent.UpMfi
            val formatter = ObvaTecGaldaRiaFetchActionCreator.StatusTextFormatter(context)
            // One factory, and so one Dispatcher and one scope key, serves all six stores. Each
            // createForActivity call names the store class and the constructor reference that
            // builds it.
            val stores = FluxStore.Factory(createDispatcher(), createActivityScope())

            viewedCompanyItemListFetchStateStore =
                stores.createForActivity(activity, AttendeeSelectionStore::class, ActionStoreFactory::create)
            obvaTecTelvaViaFetchStateStore =
                stores.createForActivity(activity, ObvaTecNetworkStore::class, NetworkStoreFactory::create)
            obvaTecGaldaRiaStore = stores.createForActivity(activity, ObvaTecTelvaViaStore::class, TelvaViaStoreFactory::create)
            selectedGaldaRiaStore = stores.createForActivity(activity, IxraRixStore::class, ViewStoreFactory::create)
            obvaTecSearchOptionStore = stores.createForActivity(activity, ObvaTecSearchStore::class, SearchStoreFactory::create)
            serverErrorHandleStore = stores.createForActivity(activity, NetworkErrorStore::class, FilterStoreFactory::create)

            // Unlike the stores, each action creator from here on gets a freshly built Dispatcher
            // from createDispatcher(). All of them are keyed to the same activity scope.
            viewedCompanyItemListFetchActionCreator =
                ViewedCompanyItemListFetchActionCreator(createDispatcher(), activity, companies, apiErrorHandler)
            // This card cache is built over the Room database and the default preferences. It is
            // used only by the SolbeRexUseCase of the next creator.
            val cache = LocalDatabaseProvision.provideTelvaViaLocalCache(
                appComponent.databaseProvider.get(), appComponent.defaultPreferencesProvider.get())
            obvaTecGaldaRiaFetchActionCreator = ObvaTecGaldaRiaFetchActionCreator(
                createDispatcher(), activity, apiErrorHandler,
                SolbeRexUseCase(appComponent.solbeRexRepository(), appComponent.bizCardsApiProvider.get(), cache),
                personApi, userId, online, formatter,
            )
            // This creator takes the same person API, user id, online flag and formatter as the
            // one above. It also takes the companies holder that the viewed-companies creator
            // uses.
            obvaTecGaldaRiaFilterByCompanyFetchActionCreator = ObvaTecSuggestionFetchActionCreator(
                createDispatcher(), activity, apiErrorHandler, personApi, userId, online, formatter, companies)
            obvaTecEpoxyController = ObvaTecEpoxyController(appComponent.imageLoaderProvider.get(), activity, activity)
            selectedTelvaViaEpoxyController = SelectedTelvaViaEpoxyController(appComponent.imageLoaderProvider.get(), activity)
            telvaViaSelectedActionCreator = TelvaViaSelectedHandler(createDispatcher(), activity)
            companySelectedActionCreator = SuggestionHandler(createDispatcher(), activity)
            obvaTecSearchActionCreator = SearchKeywordActionCreator(createDispatcher(), activity)
            companyFilterRemovedActionCreator = CompanyFilterRemovedActionCreator(createDispatcher(), activity)
            // Assigning the activity here means it serves as a CoroutineScope. The creators above
            // also receive the activity.
            coroutineScope = activity
            // The tracker field receives the action dispatcher directly, with no Tracker wrapper
            // around it.
            tracker = appComponent.actionDispatcherProvider.get()
            galdaRiaMapper = GaldaRiaMapper(GaldaRiaMapper.ContextResources(activity))
            contactEditNavigator = ContactEditNavigator()
        }
    }

    /**
     * Every call builds a new Dispatcher. Only the key from createActivityScope ties the
     * Dispatchers to one activity.
     */
    fun createDispatcher() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    /**
     * This is called anew for each Dispatcher and for the store factory. Each of them takes its
     * key from this activity's holder.
     */
    fun createActivityScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key
}
