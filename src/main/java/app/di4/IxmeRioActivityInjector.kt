/*
 * Builds and injects the dependencies of an IxmeRioActivity, pairing each action creator with the
 * flux store that holds its results. Each Dispatcher comes from createPresenterFactory() and each
 * store from FluxStore.Factory.createForActivity, all keyed to this activity's ScopeHolder scope.
 * The coroutine scope handed to the action creators is the activity itself, cached by a single
 * DoubleCheck provider. Beyond the three pairs, inject() also sets the dispatching injector and an
 * item state store taken from AppComponent.getActionDispatcher.
 */
package app.di4

import app.contacts.ui.ToolbarInsetsListener
import app.persondetail.additionalitem.AdditionalItemUpdateActionCreator
import app.persondetail.additionalitem.AdditionalItemUpdateStore
import app.persondetail.additionalitem.BooleanStore
import app.persondetail.additionalitem.FlagEmitter
import app.persondetail.additionalitem.PersonAdditionalItemFetchActionCreator
import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import com.welrerio.legacy.presentation.persondetail.additionalitem.ChangeInputUrlActionCreatorFactory
import com.welrerio.legacy.presentation.persondetail.additionalitem.FetchActionCreatorFactory
import app.persondetail.additionalitem.SnsUrlValidation
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.UpdateActionCreatorFactory
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Wires IxmeRioActivity. It injects three action-creator and store pairs: fetch, update and
 * URL-input change.
 */
class IxmeRioActivityInjector(
    val appComponent: AppComponent,
    val builder: IxmeRioActivity.Companion,
    val activity: IxmeRioActivity
) : AndroidInjector<IxmeRioActivity> {

    /**
     * DoubleCheck caches the returned reference, so the fetch and update action creators receive
     * the same scope object.
     */
    val coroutineScopeProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(IxmeRioActivityProvider<CoroutineScope>(this))

    /**
     * Has no index because it has one product. The cast is unchecked, so any type argument is
     * accepted, and only CoroutineScope is used here.
     */
    class IxmeRioActivityProvider<T>(
        val injector: IxmeRioActivityInjector
    ) : Provider<T> {

        // The activity itself serves as the coroutine scope.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return injector.activity as T
        }
    }

    /**
     * The three stores follow one pattern: a fresh Dispatcher, the activity's scope key, the
     * activity as context, and a creator for the named store class. key!! throws
     * NullPointerException when the holder has no key.
     */
    override fun inject(instance: IxmeRioActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // The fetch service wraps a createMemoUseCase() result in a ToolbarInsetsListener. The
        // update creator below takes its own createMemoUseCase() result directly.
        instance.additionalItemFetchActionCreator =
            PersonAdditionalItemFetchActionCreator(
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                dispatcher = createPresenterFactory(),
                coroutineScope = coroutineScopeProvider.get(),
                fetchService = ToolbarInsetsListener(
                    appComponent.createMemoUseCase()
                )
            )
        instance.additionalItemFetchStateStore =
            FluxStore.Factory(
                createPresenterFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).createForActivity(
                context = activity,
                clazz = PersonAdditionalItemFetchStore::class,
                creator = FetchActionCreatorFactory
            )
        // SnsUrlValidation is passed as a value, not constructed.
        instance.itemActionCreator =
            AdditionalItemUpdateActionCreator(
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                dispatcher = createPresenterFactory(),
                coroutineScope = coroutineScopeProvider.get(),
                updateService = appComponent.createMemoUseCase(),
                snsUrlValidation = SnsUrlValidation
            )
        instance.updateAdditionalItemStateStore =
            FluxStore.Factory(
                createPresenterFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).createForActivity(
                context = activity,
                clazz = AdditionalItemUpdateStore::class,
                creator = UpdateActionCreatorFactory
            )
        // The URL-change creator receives only a Dispatcher, with no coroutine scope or error
        // handler.
        instance.changeInputUrlActionCreator = FlagEmitter(
            dispatcher = createPresenterFactory()
        )
        instance.changeInputUrlStateStore =
            FluxStore.Factory(
                createPresenterFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).createForActivity(
                context = activity,
                clazz = BooleanStore::class,
                creator = ChangeInputUrlActionCreatorFactory
            )
        instance.itemStateStore = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * Builds a new Dispatcher on every call from the shared API client and the activity's scope
     * key, so each creator and store here holds its own Dispatcher object.
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(
            appComponent.apiClientProvider.get(),
            ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
        )
}
