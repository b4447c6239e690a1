package app.di4

import app.screen3.NonNullChecker
import virtualcard.candidate.VirtualCardFields
import virtualcard.candidate.CheckVirtualCardExistActionCreator
import virtualcard.candidate.CheckVirtualCardExistStore
import virtualcard.candidate.RegisterActionCreator
import virtualcard.candidate.RegisterStore
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchActionCreator
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import app.location.LocaleSetting
import dagger.android.AndroidInjector
import app.camera.ZenroZaDelegate
import dagger.internal.DoubleCheck
import javax.inject.Provider
import screeninstance.Dispatcher
import screeninstance.ScreenInstance
import screeninstance.FluxStore as ScreenInstanceStore
import virtualcard.dradenor.flux.DradeNorStore

/**
 * Injects RegistrationConfirmFragment. Most stores use the fragment's screen instance scope. Only
 * cardDetailStore uses the hosting activity's scope, and its DradeNorStore is created against
 * that activity.
 */
class RegistrationConfirmFragmentInjector(
    val component: AppComponent,
    val module: RegistrationConfirmFragment.Companion,
    val fragment: RegistrationConfirmFragment
) : AndroidInjector<Any> {
    /**
     * Id 0 builds a RegisterActionCreator and id 1 a CheckVirtualCardExistActionCreator. Both take
     * the fragment and a fragment-scoped Dispatcher.
     */
    val presenterProvider: Provider<RegisterActionCreator> =
        DoubleCheck.provider(
            RegistrationConfirmSwitchingProvider<RegisterActionCreator>(component, this, 0)
        )
    val viewModelProvider: Provider<CheckVirtualCardExistActionCreator> =
        DoubleCheck.provider(
            RegistrationConfirmSwitchingProvider<CheckVirtualCardExistActionCreator>(
                component,
                this,
                1
            )
        )

    override fun inject(instance: Any) {
        val target = instance as RegistrationConfirmFragment
        target.androidInjector = component.createDispatchingInjector()
        target.virtualCardCandidateTelvaViaFetchStateStore = createViewModelFactory()
            .createViewModelForFragment(
                fragment,
                VirtualCardCandidateTelvaViaFetchStore::class,
                ::VirtualCardCandidateTelvaViaFetchStore
            )
        target.virtualCardCandidateTelvaViaFetchActionCreator =
            VirtualCardCandidateTelvaViaFetchActionCreator(
                component.apiErrorHandlerProvider.get(),
                createDispatchers(),
                fragment,
                component.getTelvaViaRepository(),
                VirtualCardFields.Draft.DraftLocale(
                    LocaleSetting(0)
                ),
                component.meRepositoryProvider.get(),
                ZenroZaDelegate(
                    component.defaultPreferencesProvider.get()
                ),
                component.createSyncUseCase()
            )
        // virtualCardDetailStore receives the RegisterActionCreator from provider 0. Further down,
        // cardEditStore receives the CheckVirtualCardExistActionCreator from provider 1.
        target.virtualCardDetailStore = presenterProvider.get()
        target.virtualCardRegisterStateStore = createViewModelFactory()
            .createViewModelForFragment(
                fragment,
                RegisterStore::class,
                ::RegisterStore
            )
        target.cardEditStore = viewModelProvider.get()
        target.checkVirtualCardExistBeforeRegisterStateStore = createViewModelFactory()
            .createViewModelForFragment(
                fragment, CheckVirtualCardExistStore::class, ::CheckVirtualCardExistStore
            )
        // getActivityScope and requireActivity throw IllegalStateException if the fragment is not
        // attached. The activity scope is looked up twice, once for the Dispatcher and once for
        // the factory.
        target.cardDetailStore = ScreenInstanceStore.Factory(
            Dispatcher(
                component.apiClientProvider.get(),
                getActivityScope()
            ),
            getActivityScope()
        ).createViewModel(
            fragment.requireActivity(),
            DradeNorStore::class,
            ::DradeNorStore
        )
        target.imageLoader = component.imageLoaderProvider.get()
        target.router = AppComponent.legacyModuleRouter(component)
        target.tracker = AppComponent.getActionDispatcher(component)
    }

    fun createDispatchers(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(scope)
        return Dispatcher(
            apiClient,
            scope
        )
    }

    fun getActivityScope(): screeninstance.ScopeHolder.ActivityScope {
        val scope = ScreenInstance.ofActivity(fragment.requireActivity()).scope
        NonNullChecker.checkNotNull(scope)
        return scope
    }

    /**
     * Returns a new Factory on each call. The three fragment stores each build their own factory
     * over the same fragment scope.
     */
    fun createViewModelFactory(): ScreenInstanceStore.Factory {
        val dispatcher = createDispatchers()
        val scope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(scope)
        return ScreenInstanceStore.Factory(
            dispatcher,
            scope
        )
    }

    class RegistrationConfirmSwitchingProvider<T>(
        val component: AppComponent,
        val injector: RegistrationConfirmFragmentInjector,
        val id: Int
    ) : Provider<T> {
        //noinspection unchecked
        override fun get(): T {
            // Unknown ids throw AssertionError. The casts to T are unchecked and erased.
            when (id) {
                0 -> return RegisterActionCreator(
                    component.apiErrorHandlerProvider.get(),
                    injector.createDispatchers(),
                    injector.fragment,
                    component.virtualCardRepositoryProvider.get(),
                    AppComponent.useCase(component)
                ) as T
                1 -> return CheckVirtualCardExistActionCreator(
                    component.apiErrorHandlerProvider.get(),
                    injector.createDispatchers(),
                    injector.fragment,
                    component.virtualCardRepositoryProvider.get()
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
