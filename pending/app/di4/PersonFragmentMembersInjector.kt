/*
 * Injects a BeldaTraBottomSheetFragment with the action creators and stores for preparing shared
 * text and a vCard for one person, plus share and tracking helpers. The person comes from
 * PersonProvider, which reads the fragment's person value, so that value must be set before inject
 * runs. Every Dispatcher and store factory is keyed by the ScopeHolder key that
 * getOrCreateForFragment returns for the constructor's fragment. createDispatcher builds a new
 * Dispatcher on each call, so the two action creators and the two stores each get their own.
 */
package app.di4

import app.context.AppContextHolder
import com.welrerio.domain.entity.Person
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import person.share.BeldaTraBottomSheetFragment
import beldatra.BeldaTraPrepareStoreCreator
import beldatra.VCardStoreCreator
import ux.BeldaTraPrepareActionCreator
import ux.BeldaTraPrepareStore
import share.PersonShareTextFormatter
import ux.BeldaTraVCardActionCreator
import share.PersonVCardSource
import ux.VCardStore
import util.LocaleSetting
import util.TextShareHelper
import vcard.VCardRepository

class PersonFragmentMembersInjector(
    val component: AppComponent,
    val builder: BeldaTraBottomSheetFragment.BeldaTraCompanion,
    val fragment: BeldaTraBottomSheetFragment,
) : AndroidInjector<Any> {

    /**
     * PersonProvider reads fragment.person.value, and inject asks this provider twice: once for
     * the prepare action creator and once for the vCard source.
     */
    val personProvider: z90.c_2<Person> = z90.a_2.a(PersonProvider(this))

    /**
     * Fields are written to instance, but the action creators and stores are built against the
     * constructor's fragment, so the stores belong to that fragment whenever the two objects
     * differ.
     */
    override fun inject(instance: Any) {
        // Throws ClassCastException for any instance other than a BeldaTraBottomSheetFragment.
        val i = instance as BeldaTraBottomSheetFragment
        i.androidInjector = component.createDispatchingInjector()
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val dispatcher = createDispatcher()
        val context = component.contextProvider.get()
        val textFormatter = PersonShareTextFormatter(context, LocaleSetting(0))
        i.prepareActionCreator = BeldaTraPrepareActionCreator(apiErrorHandler,
            dispatcher,
            fragment,
            textFormatter,
            personProvider.get(),
            component.personApiProvider.get(),
            component.companySettingRepository())
        // Fetches its own error handler and Dispatcher instead of reusing the ones built for the
        // prepare action creator.
        i.vCardActionCreator = BeldaTraVCardActionCreator(component.apiErrorHandlerProvider.get(),
            createDispatcher(),
            fragment,
            VCardRepository(component.personApiProvider.get()),
            component.ralmeTorProvider.get(),
            component.contextProvider.get(),
            PersonVCardSource(personProvider.get()))
        val prepareDispatcher = createDispatcher()
        // The same fragment scope key is looked up again for each store factory, which matches the
        // key inside the dispatcher passed alongside it.
        val prepareScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ay.h_2.e(prepareScope)
        i.prepareStore =
            FluxStore.Factory(prepareDispatcher, prepareScope).getForFragment(fragment,
                BeldaTraPrepareStore::class,
                BeldaTraPrepareStoreCreator)
        val vCardDispatcher = createDispatcher()
        val vCardScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ay.h_2.e(vCardScope)
        i.vCardStore =
            FluxStore.Factory(vCardDispatcher, vCardScope).getForFragment(fragment,
                VCardStore::class,
                VCardStoreCreator)
        i.textShareHelper = TextShareHelper()
        i.tracker = AppComponent.getActionDispatcher(component)
        i.appContextHolder = AppContextHolder(component.contextProvider.get())
    }

    fun createDispatcher(): Dispatcher {
        val dispatcherSource = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ay.h_2.e(scope)
        return Dispatcher(dispatcherSource, scope)
    }

    class PersonProvider<T>(val module: PersonFragmentMembersInjector) : z90.c_2<T> {

        /**
         * Reads the person at call time, so a get made before the fragment's person is loaded sees
         * whatever value is set then. The cast to T is unchecked.
         */
        override fun get(): T {
            module.builder
            val value = module.fragment.person.value
            ay.h_2.e(value)
            return value as T
        }
    }
}
