/*
 * Fills a ProfileFragment's fields with a ProfilePresenter, repositories, a share-setting action
 * creator and a ProfileShareStore, drawing the remaining objects from AppComponent. Three
 * memoizing providers hold the view model, the share presenter and the coroutine scope, all backed
 * by one ProfileDependencyProvider class switched on an index, so repeated get() calls within one
 * injector return the same object. The scope is the constructor fragment's lifecycleScope, and the
 * presenter and the action creator share it. Each Dispatcher wraps the graph's API client and the
 * scope key ScopeHolder.Provider returns for the fragment.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions as ProvisionChecks
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import media.ImageLoader
import profile.ProfileFragment
import profile.ProfilePresenter
import profile.ProfileShareStoreCreator
import profile.ProfileViewModel
import profileshare.ProfileSharePresenter
import profilesharesetting.ProfileShareSettingActionCreator
import profilesharesetting.ProfileShareStore
import dagger.internal.DoubleCheck as ScopedProvider
import dagger.internal.SingleCheck as SingleScopedProvider
import javax.inject.Provider as ValueProvider
import share.ShareHandler
import sharesetting.ShareSettingUseCase

class ProfileFragmentInjector(
    val appComponent: AppComponent,
    val builder: ProfileFragment.FragmentModule,
    val fragment: ProfileFragment
) : AndroidInjector<Any> {

    /**
     * SingleCheck memoizes without locking, unlike the DoubleCheck used for the scope. Index 0
     * builds the view model and index 1 the share presenter.
     */
    val viewModelProvider: ValueProvider<ProfileViewModel> =
        SingleScopedProvider.provider(ProfileDependencyProvider(appComponent, this, 0))
    val presenterProvider: ValueProvider<ProfileSharePresenter> =
        SingleScopedProvider.provider(ProfileDependencyProvider(appComponent, this, 1))
    /**
     * Index 2 gives the fragment's lifecycleScope, so work launched on it stops when the
     * fragment's lifecycle is destroyed.
     */
    val scopeProvider: ValueProvider<CoroutineScope> =
        ScopedProvider.provider(ProfileDependencyProvider(appComponent, this, 2))

    override fun inject(instance: Any) {

        (instance as ProfileFragment).apply {
            presentationSetting = appComponent.dispatchingAndroidInjector()
            // The share presenter passed here is the same instance presenterProvider keeps, and
            // the scope is the same one later given to the share-setting action creator.
            presenter = ProfilePresenter(
                fragment = fragment,
                imageDataRepository = appComponent.imageDataRepositoryProvider.get(),
                oldUserRepository = appComponent.userRepositoryProvider.get(),
                viewModel = viewModelProvider.get(),
                meCacheRepository = appComponent.meCacheRepositoryProvider.get(),
                accountApi = appComponent.accountApiProvider.get(),
                profileSharePresenter = presenterProvider.get(),
                errorHandler = appComponent.apiErrorMessageHandlerProvider.get(),
                forceLogoutHandler = appComponent.forceLogoutHandlerProvider.get(),
                analyticsEvent = AppComponent.getActionDispatcher(appComponent),
                imageLoader = ImageLoader(appComponent.contextProvider.get()),
                featureToggle = AppComponent.featureToggle(appComponent),
                scope = scopeProvider.get(),
                dispatcher = appComponent.applicationScopeProvider.get()
            )
            userRepository = appComponent.userRepositoryProvider.get()
            analyticsSession = AppComponent.featureToggle(appComponent)
            shareHandler = ShareHandler(appComponent.contextProvider.get())
            host = AppComponent.appNavigator(appComponent)
            // This action creator gets its own Dispatcher, and the store below builds another;
            // both are keyed by the fragment's scope key.
            profileSharePresenter = ProfileShareSettingActionCreator(
                dispatcher = Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                ),
                scope = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                settingRepository = ShareSettingUseCase(AppComponent.settingRepository(appComponent))
            )
            // The scope key is looked up twice here, once for the Dispatcher and once for the
            // store's own scope.
            profileShareActionCreator = FluxStore.Factory(
                dispatcher = Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                ),
                scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
            ).createForFragment(fragment, ProfileShareStore::class, ProfileShareStoreCreator)
            tracker = AppComponent.profileTracker(appComponent)
        }
    }

    // The index selects which dependency this provider creates.
    class ProfileDependencyProvider<T>(
        val appComponent: AppComponent,
        val owner: ProfileFragmentInjector,
        val index: Int
    ) : ValueProvider<T> {
        /**
         * Each call builds a fresh object, and caching comes only from the SingleCheck or
         * DoubleCheck wrapping the provider. An index other than 0, 1 or 2 throws AssertionError
         * carrying the index.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            appComponent.run {
                return when (index) {
                    0 -> ProfileViewModel(
                        repository = profileRepository(),
                        useCase = AppComponent.profileUseCase(this),
                        viewStateFactory = profileViewStateFactory(),
                    ) as T
                    1 -> ProfileSharePresenter(
                        errorHandler = localStorageProvider.get(),
                        imageDataRepository = imageDataRepositoryProvider.get(),
                        meDataRepository = meDataRepositoryProvider.get(),
                        shortUrlCacheRepository = shortUrlCacheRepositoryProvider.get(),
                        sessionStorage = sessionStorageProvider.get(),
                        shareBitmapCreator = shareBitmapCreator(),
                        accountApi = accountApiProvider.get()
                    ) as T
                    // Uses the constructor's fragment, not the instance passed to inject.
                    2 -> owner.fragment.lifecycleScope as T
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
