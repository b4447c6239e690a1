/*
 * Injects a UserDetailFragment with an adapter, routers, a tracker, two action creators and a
 * ViewModel-backed store. One id-switched provider class backs three DoubleCheck-memoized
 * providers. Id 0 returns the fragment as the summary listener, id 1 its scope key and id 2 its
 * lifecycleScope. helper is a getter, so each consumer gets a new Dispatcher, but all of them use
 * the one cached scope key.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment
import com.welrerio.legacy.presentation.userdetail.UserSummaryAdapter
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import screeninstance.ScopeHolder.ActivityScope as DispatchScope
import android.content.Context
import api.UserApi
import api.UserProfileApi
import app.virtualcard.router.VirtualCardRouterImpl
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import flux.Dispatcher
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import locale.LocaleSetting
import app.userdetail.usecase.UserDetailUseCase
import app.userdetail.flux.FetchUserBasicInformationActionCreator
import app.userdetail.flux.FetchUserBasicInformationStore
import app.userdetail.flux.TelTextActionCreator
import service.UserProfileApiProvider

class UserDetailFragmentInjector(
    val component: AppComponent,
    val fragmentBuilder: UserDetailFragment.Companion,
    val fragment: UserDetailFragment
) : AndroidInjector<Any> {
    /**
     * Backed by id 0, which casts the fragment, so UserDetailFragment must implement
     * UserSummaryListener.
     */
    val listenerProvider: Provider<UserSummaryAdapter.UserSummaryListener>
    val scopeProvider: Provider<DispatchScope>
    val coroutineScopeProvider: Provider<CoroutineScope>

    init {
        listenerProvider = DoubleCheck.provider(
            UserDetailSwitchingProvider<UserSummaryAdapter.UserSummaryListener>(this, 0)
        )
        // Backed by id 1. The fragment's scope key is looked up once and then reused by every
        // helper read.
        scopeProvider = DoubleCheck.provider(UserDetailSwitchingProvider<DispatchScope>(this, 1))
        // Backed by id 2, so both action creators run on the fragment's lifecycleScope.
        coroutineScopeProvider = DoubleCheck.provider(UserDetailSwitchingProvider<CoroutineScope>(this, 2))
    }

    override fun inject(instance: Any) {
        // The cast throws ClassCastException for any other type before any field is assigned.
        val injectable = instance as UserDetailFragment
        injectable.androidInjector = component.createDispatchingInjector()
        injectable.adapter = UserSummaryAdapter(component.imageLoaderProvider.get(), listenerProvider.get())
        injectable.virtualCardModuleRouter = VirtualCardRouterImpl(component.contextProvider.get())
        injectable.tracker = AppComponent.getActionDispatcher(component)
        // Each inject call creates two Retrofit services, UserApi and UserProfileApi, and wraps
        // them in a new UserDetailUseCase.
        injectable.fetchUserBasicInformationActionCreator = FetchUserBasicInformationActionCreator(
            dispatcher = helper,
            coroutineScope = coroutineScopeProvider.get(),
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            virtualCardService = UserDetailUseCase(
                RepositoryHolder(component.retrofitProvider.get().create(UserApi::class.java)),
                UserProfileApiProvider(
                    component.retrofitProvider.get().create(UserProfileApi::class.java)
                )
            ),
            meRepository = component.meRepositoryProvider.get()
        )
        injectable.telTextClickActionCreator = TelTextActionCreator(
            actionDispatcher = helper,
            settingsUseCase = component.callSettingsRepositoryProvider.get(),
            coroutineScope = coroutineScopeProvider.get()
        )
        // The factory reads injectable.fetchUserBasicInformationActionCreator, so this block must
        // stay after that field is assigned. The factory is built on every call, but
        // ViewModelProvider uses it only if the fragment's viewModelStore holds no
        // FetchUserBasicInformationStore yet.
        injectable.uiStateStore = FetchUserBasicInformationStore.StoreFactory(
            dispatcher = helper,
            screenInstanceId = scopeProvider.get(),
            localeSetting = LocaleSetting,
            actionCreator = injectable.fetchUserBasicInformationActionCreator
        ).let {
            ViewModelProvider(
                fragment.viewModelStore,
                it,
                fragment.defaultViewModelCreationExtras
            )[FetchUserBasicInformationStore::class.java]
        }
        // The company detail router gets the component's context, not the fragment, together with
        // the call settings repository and LocaleSetting.
        val context: Context = component.contextProvider.get()
        injectable.companyDetailModuleRouter = CompanyDetailIntentFactory(context, component.callSettingsRepositoryProvider.get(), LocaleSetting)
    }

    val helper: Dispatcher
        get() = Dispatcher(component.apiClientProvider.get(), scopeProvider.get())

    class UserDetailSwitchingProvider<T : Any>(
        val injector: UserDetailFragmentInjector,
        val id: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> injector.fragment as T
            1 -> ScopeHolder.Provider.getOrCreateForFragment(injector.fragment).key as T
            2 -> injector.fragment.lifecycleScope as T
            else -> throw AssertionError(id)
        }
    }
}
