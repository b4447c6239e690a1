/*
 * Wires a UserDetailActivity: a presenter, a follow store, two follow action creators and two
 * intent or router helpers. The follow store and both action creators get separate Dispatchers
 * bound to the activity scope. Both action creators share one coroutine scope, cached by
 * storeOwnerProvider. The presenter instead receives the application-wide coroutine scope.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.flux.Dispatcher
import screeninstance.FluxStore
import app.flux.ScopeHolder
import app.support2.ValueWrapper
import app.userfollow.FollowStatusHandler
import app.userfollow.UserFollowActionCreator
import app.userfollow.UserFollowStore
import dagger.internal.Preconditions
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import com.welrerio.legacy.presentation.userdetail.UserFollowStoreFactory
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import messaging.MessageThreadIntents
import javax.inject.Provider

class UserDetailActivityMembersInjector(
    private val appComponent: AppComponent,
    private val activityModule: UserDetailActivity.Companion,
    private val activity: UserDetailActivity
) : AndroidInjector<UserDetailActivity> {
    /**
     * DoubleCheck resolves the SwitchingProvider once and returns the same
     * `activity.lifecycleScope` for both action creators. Their coroutines end with the activity.
     */
    private val storeOwnerProvider = DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this))

    override fun inject(instance: UserDetailActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // Work the presenter starts in `applicationCoroutineScope` is not bound to the activity's
        // lifecycle, unlike the action creators below.
        instance.presenter = UserDetailPresenter(
            activity = activity,
            userUseCase = appComponent.userUseCaseProvider.get(),
            settingsUseCase = appComponent.callSettingsRepositoryProvider.get(),
            meLocalDataSource = appComponent.meRepositoryProvider.get(),
            callRequester = AppComponent.getActionDispatcher(appComponent),
            insightEventRecorder = ValueWrapper(context = appComponent.contextProvider.get()),
            twilioVoiceChecker = appComponent.twilioVoiceCheckerProvider.get(),
            imageLoader = appComponent.imageLoaderProvider.get(),
            applicationCoroutineScope = appComponent.applicationScopeProvider.get()
        )
        // The store is owned by the activity and built from UserFollowStoreFactory.factory with
        // its own Dispatcher.
        instance.userFollowStateStore = FluxStore.Factory(createCoreFactory(), getActivityScope())
            .create(activity, UserFollowStore::class, UserFollowStoreFactory.factory)
        instance.userFollowingStatusUpdateActionCreator = FollowStatusHandler(
            dispatcher = createCoreFactory(),
            coroutineScope = storeOwnerProvider.get()
        )
        // Uses the same user use case provider as the presenter and reports failures through the
        // shared API error handler.
        instance.relationStore = UserFollowActionCreator(
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
            dispatcher = createCoreFactory(),
            coroutineScope = storeOwnerProvider.get(),
            useCase = appComponent.userUseCaseProvider.get()
        )
        // The router is constructed with this activity.
        instance.featureFlagReader = TelvaViaDetailActivity.ImagePreviewModuleRouter(activity)
        instance.messageThreadIntents = MessageThreadIntents(appComponent.contextProvider.get())
    }

    /**
     * Each call yields a new Dispatcher. `inject` uses three of them.
     */
    private fun createCoreFactory(): Dispatcher = Dispatcher(
        appComponent.apiClientProvider.get(),
        getActivityScope()
    )

    /**
     * Throws via Preconditions.checkNotNull if the activity's holder has no activityScope.
     */
    private fun getActivityScope(): app.flux.ActivityScope =
        ScopeHolder.of(activity).activityScope.also { Preconditions.checkNotNull(it) }

    /**
     * The unchecked cast holds only for T = CoroutineScope, which is the single type used at
     * storeOwnerProvider.
     */
    @Suppress("UNCHECKED_CAST")
    private class SwitchingProvider<T>(
        private val injector: UserDetailActivityMembersInjector
    ) : Provider<T> {
        override fun get(): T = injector.activity.lifecycleScope as T
    }
}
