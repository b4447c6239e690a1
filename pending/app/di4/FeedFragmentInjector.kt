/*
 * Sets the injected fields of the McScreen feed fragment: the feed view model and store, the load,
 * refresh, tab, contact-registration and boost action creators, UI helpers, and the list
 * controller with its impression tracker. Each Dispatcher comes new from createScopeHolder, paired
 * with the scope key that getFragmentScope looks up for this fragment. Two memoized providers keep
 * identity: feedEpoxyControllerProvider makes the controller on screen and the adapter watched by
 * the tracker the same object, and feedPresenterProvider supplies FeedActionCreator's presenter.
 * Presenter and use-case factories, by contrast, are rebuilt on every helper call, so each
 * consumer holds its own.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.boost.BoostOpportunityChecker
import app.boost.banner.BoostBannerActionCreator
import app.config.AppVersionInfo
import app.contact.dialog.ShowRegisterNewContactDialogUseCase
import app.feed.api.FeedApiClient
import app.feed.api.FeedRequestSender
import app.feed.data.FeedDataSource
import app.feed.remote.FeedRemoteSource
import app.feed.usecase.FeedUseCaseFactory
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScopeHolder.ActivityScope
import app.flux.ScreenStore
import app.home.CreateFeedDialogStore
import app.home.FeedPageLoader
import app.home.FeedPresenterFactory
import app.home.FeedStoreCreators
import app.home.McScreen
import app.home.action.BoostActionCreator
import app.home.action.FeedDialogStore
import app.home.action.FeedLoadActionCreator
import app.home.action.FeedStore
import app.home.action.FeedTabActionCreator
import app.home.action.RegisterContactActionCreator
import app.home.action.RegisterContactFromFeedActionCreator
import app.home.boost.FeedBoostInfoRepository
import app.home.feed.FeedActionCreator
import app.home.feed.FeedViewModel
import app.home.list.FeedItemAnimator
import app.home.presenter.FeedPresenter
import app.home.refresh.FeedRefreshActionCreator
import app.home.tracking.FeedImpressionTracker
import dagger.internal.DoubleCheck as DoubleCheckedMemoizer
import javax.inject.Provider as InstanceProvider
import dagger.internal.SingleCheck as SingleCheckedMemoizer
import app.notification.NotificationIdMaker
import app.notification.local.LocalNotificationHelper
import app.prefs.ApplicationDataSource
import dagger.internal.Preconditions as ProvisionChecks
import app.ui.toast.ToastHelper
import com.welrerio.feature.main.home.list.FeedEpoxyController
import dagger.android.AndroidInjector

/**
 * Keeps the component and the fragment being set up. All lifecycle scopes, contexts and scope keys
 * below come from the fragment property, not from inject's argument.
 */
class FeedFragmentInjector(
    val appComponent: AppComponent,
    val builder: McScreen.FragmentModule,
    val fragment: McScreen,
) : AndroidInjector<Any> {
    /**
     * DoubleCheck caches the first FeedEpoxyController, so the two get calls in inject, one for
     * the field and one for the tracker's adapter, return the same controller.
     */
    val feedEpoxyControllerProvider: InstanceProvider<FeedEpoxyController> =
        DoubleCheckedMemoizer.provider(SwitchingProvider(appComponent, this, 0))

    /**
     * SingleCheck also caches after the first get, but without locking, so concurrent first calls
     * could each build a FeedPresenter; inject calls it once.
     */
    val feedPresenterProvider: InstanceProvider<FeedPresenter> =
        SingleCheckedMemoizer.provider(SwitchingProvider(appComponent, this, 1))

    override fun inject(fragment: Any) {
        // Throws ClassCastException for anything but McScreen; fields are set on this cast
        // argument, while dependencies are built from the fragment property.
        val mcScreen = fragment as McScreen
        val appComponent = appComponent
        val fragment = this.fragment
        mcScreen.androidInjector = appComponent.dispatchingAndroidInjector()
        mcScreen.feedEpoxyController = feedEpoxyControllerProvider.get()
        mcScreen.impressionTracker = FeedImpressionTracker(
            feedEpoxyControllerProvider.get().adapter,
            AppComponent.errorLogger(appComponent)
        )
        mcScreen.errorLogger = AppComponent.errorLogger(appComponent)
        mcScreen.notificationIdMaker = NotificationIdMaker(0)
        // The factory is used only when the fragment's ViewModelStore has no FeedViewModel yet;
        // otherwise the stored instance is returned.
        mcScreen.feedViewModel = FeedViewModel.Factory(
            createScopeHolder(), getFragmentScope(), AppComponent.apiService(appComponent)
        ).run {
            val store = fragment
            ViewModelProvider(
                store.viewModelStore,
                this,
                store.defaultViewModelCreationExtras
            )[FeedViewModel::class]
        }
        mcScreen.feedActionCreator = FeedActionCreator(
            createScopeHolder(),
            fragment.lifecycleScope,
            FeedBoostInfoRepository(AppComponent.apiService(appComponent)),
            ApplicationDataSource(appComponent.contextProvider.get(), 1),
            appComponent.watermarkInfoInputProvider.get(),
            AppVersionInfo(appComponent.versionCodeProvider.get()),
            appComponent.policyHolder(),
            feedPresenterProvider.get(),
        )
        // The page loader receives its own presenter and use-case factories, separate from those
        // given to the refresh and tab creators.
        val feedPageLoader = FeedPageLoader(
            createFeedPresenterFactory(),
            createFeedUseCaseFactory(),
            appComponent.feedToolTipRepositoryProvider.get(),
            appComponent.logService(),
            AppComponent.appNotificationManager(appComponent),
            AppComponent.abChecker(appComponent),
            appComponent.featureToggles()
        )
        mcScreen.feedLoadActionCreator = FeedLoadActionCreator(
            feedPageLoader,
            createScopeHolder(),
            fragment.lifecycleScope
        )
        val feedPresenterFactory = createFeedPresenterFactory()
        val dispatcher = createScopeHolder()
        val lifecycleSignal = fragment.lifecycleScope
        // Unlike the other creators, this one is filled by property assignment after construction;
        // all three properties are set here before it reaches the screen.
        val refreshActionCreator = FeedRefreshActionCreator()
        refreshActionCreator.feedPresenterFactory = feedPresenterFactory
        refreshActionCreator.dispatcher = dispatcher
        refreshActionCreator.coroutineScope = lifecycleSignal
        mcScreen.refreshActionCreator = refreshActionCreator
        mcScreen.tabActionCreator = FeedTabActionCreator(
            createFeedUseCaseFactory(),
            createScopeHolder(),
            fragment.lifecycleScope,
        )
        // The feed store comes from FluxStore.Factory bound to the fragment, with
        // FeedStoreCreators.feedStore as its creator.
        mcScreen.feedStore = FluxStore.Factory(
            createScopeHolder(),
            getFragmentScope(),
        ).ofFragment(fragment, FeedStore::class, FeedStoreCreators.feedStore)

        mcScreen.screenTransition = AppComponent.screenTransition(appComponent)

        mcScreen.snackbarPresenter = AppComponent.snackbarPresenter(appComponent)

        mcScreen.clipboardHelper = AppComponent.clipboardHelper(appComponent)

        mcScreen.shareHelper = AppComponent.shareHelper(appComponent)

        // Both contact-registration creators get the same kinds of dependency, but separate
        // use-case and Dispatcher instances.
        mcScreen.registerContactActionCreator = RegisterContactActionCreator(
            createScopeHolder(),
            fragment.lifecycleScope,
            appComponent.validatorsProvider.get(),
            ShowRegisterNewContactDialogUseCase(1, AppComponent.newLogService(appComponent)),
        )

        mcScreen.registerContactFromFeedActionCreator = RegisterContactFromFeedActionCreator(
            createScopeHolder(),
            fragment.lifecycleScope,
            appComponent.validatorsProvider.get(),
            ShowRegisterNewContactDialogUseCase(1, AppComponent.newLogService(appComponent)),
        )

        mcScreen.toastHelper = ToastHelper(appComponent.contextProvider.get(), 1)

        mcScreen.dateFormatter = AppComponent.dateFormatter(appComponent)

        // The dialog store uses ScreenStore.Factory rather than FluxStore.Factory, still bound to
        // the fragment.
        mcScreen.dialogStore = ScreenStore.Factory(
            createScopeHolder(),
            getFragmentScope(),
        ).ofFragment(fragment, FeedDialogStore::class, CreateFeedDialogStore)

        mcScreen.workRequester = AppComponent.workRequester(appComponent)

        // A second NotificationIdMaker, separate from the one assigned to notificationIdMaker
        // above, goes only to the local notification helper.
        val notificationIdMaker = NotificationIdMaker(0)
        mcScreen.localNotificationHelper = LocalNotificationHelper(
            fragment.requireContext(),
            notificationIdMaker
        )

        // Each boost creator builds its own BoostOpportunityChecker from the same three sources,
        // and the two constructors take the checker in different positions.
        mcScreen.boostActionCreator = BoostActionCreator(
            BoostOpportunityChecker(
                appComponent.remoteConfigProvider.get(),
                AppComponent.appNotificationManager(appComponent),
                AppComponent.abChecker(appComponent)
            ),
            createScopeHolder(),
            fragment.lifecycleScope,
            appComponent.validatorsProvider.get()
        )

        mcScreen.boostBannerActionCreator = BoostBannerActionCreator(
            createScopeHolder(),
            fragment.lifecycleScope,
            BoostOpportunityChecker(
                appComponent.remoteConfigProvider.get(),
                AppComponent.appNotificationManager(appComponent),
                AppComponent.abChecker(appComponent)
            ),
        )

        mcScreen.itemAnimator = FeedItemAnimator()
    }

    /**
     * Builds a new factory per call; the cache data source is fetched twice, once directly and
     * once inside FeedDataSource alongside the memory data source.
     */
    fun createFeedPresenterFactory(): FeedPresenterFactory {
        return FeedPresenterFactory(
            appComponent.feedCacheDataSourceProvider.get(),
            FeedDataSource(
                appComponent.feedCacheDataSourceProvider.get(),
                AppComponent.feedMemoryDataSource(appComponent),
            ),
            appComponent.imageLoaderProvider.get()
        )
    }

    /**
     * Builds the remote chain from the inside out: a new FeedRequestSender inside a new
     * FeedApiClient, wrapped by FeedRemoteSource, all new on every call.
     */
    fun createFeedUseCaseFactory(): FeedUseCaseFactory {
        return FeedUseCaseFactory(
            FeedRemoteSource(
                FeedApiClient(
                    appComponent.validatorsProvider.get(),
                    appComponent.feedRepositoryProvider.get(),
                    FeedRequestSender()
                )
            )
        )
    }

    /**
     * New Dispatcher per call, pairing the API client with a fresh lookup of the fragment's scope
     * key.
     */
    fun createScopeHolder(): Dispatcher {
        return Dispatcher(appComponent.apiClientProvider.get(), getFragmentScope())
    }

    /**
     * The key is looked up per fragment but typed as ActivityScope. checkNotNullFromProvides
     * throws a NullPointerException on null, so the !! cannot fail.
     */
    fun getFragmentScope(): ActivityScope {
        val activityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ProvisionChecks.checkNotNullFromProvides(activityScope)
        return activityScope!!
    }

    // Provider 0 builds the feed list controller, provider 1 the feed presenter.
    class SwitchingProvider<T : Any>(
        val appComponent: AppComponent,
        val fragmentInjector: FeedFragmentInjector,
        val providerId: Int,
    ) : InstanceProvider<T> {
        /**
         * Dispatches on providerId, and the result of the when is cast to T unchecked. Id 0 must
         * be used as a FeedEpoxyController and id 1 as a FeedPresenter; any other id throws
         * AssertionError.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (providerId) {
                0 -> {
                    val fragment = fragmentInjector.fragment
                    // The fragment is passed for four constructor parameters, so it must implement
                    // each type those parameters declare.
                    FeedEpoxyController(
                        appComponent.imageLoaderProvider.get(),
                        appComponent.userUseCaseProvider.get(),
                        fragment,
                        fragment,
                        fragment,
                        fragment,
                        AppComponent.errorLogger(appComponent)
                    )
                }

                1 -> FeedPresenter(
                    appComponent.apiErrorHandlerProvider.get(),
                    appComponent.feedReferralOfferRepositoryProvider.get(),
                    appComponent.couponRewardUseCaseProvider.get(),
                    appComponent.locationDataSourceProvider.get(),
                    appComponent.monthlyCouponFeatureManagerProvider.get(),
                    appComponent.policyHolder(),
                    appComponent.postBidActivationUseCaseProvider.get()
                )

                else -> throw AssertionError(providerId)
            } as T
        }
    }
}
