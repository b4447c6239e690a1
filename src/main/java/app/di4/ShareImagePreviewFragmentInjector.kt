/*
 * Injects the share image preview dialog fragment with an image loader, an action creator and a
 * store, all driven by dispatchers keyed by the fragment's scope. The person whose image is shared
 * comes from a memoized provider. That provider is read inside inject, so the fragment must
 * already carry the person when inject runs.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import com.welrerio.domain.entity.Person
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import javax.inject.Provider
import person.share.ShareImagePreviewDialogFragment
import app.incomingcall.ComponentProvider
import ux.BeldaTraImagePreviewActionCreator as ShareImageActionCreator
import ux.BeldaTraImagePreviewStore as ShareImageStore
import ux.PersonHolder as ShareImageTarget

class ShareImagePreviewFragmentInjector(
    val component: AppComponent,
    val fragmentModule: ShareImagePreviewDialogFragment.ShareImagePreviewCompanion,
    val fragment: ShareImagePreviewDialogFragment,
) : AndroidInjector<ShareImagePreviewDialogFragment> {

    class PersonProvider<T>(
        val injector: ShareImagePreviewFragmentInjector
    ) : Provider<T> {

        /**
         * This reads the person from the fragment's arguments, as the fragment's own lazy value
         * does. The person must be available by the time inject runs, because
         * personProvider.get() is called there.
         */
        override fun get(): T {
            // ComponentProvider is built from the constant 12 and the fragment and then invoked; a
            // null result makes the Dagger check throw before the unchecked cast.
            val person = ComponentProvider(12, injector.fragment).invoke()
            Preconditions.checkNotNullFromProvides(person)
            return person as T
        }
    }

    /**
     * DoubleCheck runs the lookup once and returns the same person on every later get.
     */
    val personProvider: Provider<Person> =
        DoubleCheck.provider(PersonProvider<Person>(this))


    override fun inject(instance: ShareImagePreviewDialogFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        instance.imageLoader = component.imageLoaderProvider.get()
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(scope)
        val dispatcher = Dispatcher(apiClient, scope)
        // The person is wrapped in a ShareImageTarget here, which forces the provider's first read
        // during inject.
        instance.actionCreator = ShareImageActionCreator(
            dispatcher,
            fragment,
            component.ralmeTor.get(),
            component.contextProvider.get(),
            ShareImageTarget(personProvider.get())
        )
        // The store path builds its own API client lookup, dispatcher and scope key, separate from
        // the action creator's dispatcher above.
        val storeApiClient = component.apiClientProvider.get()
        val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(dispatcherScope)
        val storeDispatcher = Dispatcher(storeApiClient, dispatcherScope)
        val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(storeScope)
        // The constructor reference of the store class is handed to the factory as its creator.
        instance.store = FluxStore.Factory(storeDispatcher, storeScope)
            .createForFragment(fragment, ShareImageStore::class, ::ShareImageStore)
    }
}
