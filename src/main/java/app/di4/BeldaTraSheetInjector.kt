/*
 * Fills a share sheet fragment's fields from the app component. The person read from the fragment
 * goes to both action creators. One PersonApi, built from the app's Retrofit, is used by the
 * prepare creator directly and by the vCard creator through VCardApi. Each action creator and
 * store gets its own new Dispatcher, bound to the scope key that ScopeHolder returns for the
 * constructor's fragment.
 */
package app.di4

import api.PersonApi
import app.common.TextShareHelper
import app.context.AppContextHolder
import app.location.LocaleSetting
import app.repository.CompanySettingRepository
import app.ui.compose.VCardApi
import com.welrerio.domain.entity.Person
import dagger.android.AndroidInjector
import data.local.ContactSettingStore
import person.share.BeldaTraBottomSheetFragment
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import ux.BeldaTraPrepareActionCreator
import ux.BeldaTraPrepareStore
import ux.BeldaTraVCardActionCreator
import ux.ContextHolder
import ux.PersonHolder
import ux.VCardStore

/**
 * Injects the person share sheet (the members the build's BeldaTraBottomSheetFragment declares). Its
 * action creators and stores share the sheet's own screen instance; the person is the sheet's
 * "PERSON" argument.
 */
class BeldaTraSheetInjector(
    val appComponent: AppComponent,
    val fragment: BeldaTraBottomSheetFragment,
) : AndroidInjector<Any> {

    override fun inject(target: Any) {
        val instance = target as BeldaTraBottomSheetFragment
        instance.androidInjector = appComponent.createDispatchingInjector()
        val context = appComponent.contextProvider.get()
        // The cast throws when the fragment's person value isn't a Person, including null, so the
        // person must be set before inject runs.
        val person = fragment.person.value as Person
        // Built once here and shared by both action creators below.
        val personApi = appComponent.retrofitProvider.get().create(PersonApi::class.java)
        instance.actionCreator = BeldaTraPrepareActionCreator(appComponent.apiErrorHandlerProvider.get(), createDispatcher(),
            fragment, ContextHolder(context, LocaleSetting(0)), person, personApi,
            CompanySettingRepository(ContactSettingStore(appComponent.defaultPreferencesProvider.get())))
        instance.beldaTraVCardActionCreator = BeldaTraVCardActionCreator(appComponent.apiErrorHandlerProvider.get(),
            createDispatcher(), fragment, VCardApi(personApi), appComponent.ralmeTorProvider.get(), context, PersonHolder(person))
        instance.beldaTraPrepareStateStore = FluxStore.Factory(createDispatcher(), scope())
            .create(fragment, BeldaTraPrepareStore::class, ::BeldaTraPrepareStore)
        instance.beldaTraVCardStateStore = FluxStore.Factory(createDispatcher(), scope())
            .create(fragment, VCardStore::class, ::VCardStore)
        instance.textShareHelper = TextShareHelper()
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
        instance.router = AppContextHolder(context)
    }

    /**
     * Looked up again on every call, once for each Dispatcher and store factory that inject
     * builds.
     */
    private fun scope(): ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key

    /**
     * Returns a new Dispatcher on each call, so the two action creators and two store factories
     * each hold a separate Dispatcher over the same API client.
     */
    private fun createDispatcher(): Dispatcher = Dispatcher(appComponent.apiClientProvider.get(), scope())
}
