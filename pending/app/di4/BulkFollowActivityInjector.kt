/*
 * Fills the fields of a BulkFollowActivity by hand, building its action creators, stores, Epoxy
 * controller and router from AppComponent providers and from the activity itself. Only the
 * coroutine scope is memoized: DoubleCheck wraps a provider that returns the activity's
 * lifecycleScope, so every action creator and the list store share one scope. The Dispatcher, the
 * TallaDexUseCase and the activity scope key come from getters that run again on each read.
 * Several objects read the constructor's activity rather than the injected instance, so inject
 * expects to receive that same activity.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.talladex.BulkFollowActionCreator
import bulkfollow.BulkFollowColleagueEventStore
import bulkfollow.BulkFollowColleagueListStore
import app.talladex.DepartmentDetailStore
import app.talladex.FetchBulkFollowColleagueListActionCreator
import app.talladex.FetchDepartmentDetailActionCreator
import bulkfollow.ToggleFollowingStateActionCreator
import bulkfollow.ToggleFollowingStateStore
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.dalvivel.BulkFollowColleagueEventStoreConstructor
import com.welrerio.feature.dalvivel.DepartmentDetailStoreConstructor
import com.welrerio.feature.dalvivel.ToggleFollowingStateStoreConstructor
import com.welrerio.feature.dalvivel.list.BulkFollowColleagueEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScopeHolder.ActivityScope
import flux.ScreenInstanceFactoryStore
import dalvivel.TallaDexUseCase
import kotlinx.coroutines.CoroutineScope

class BulkFollowActivityInjector(
    val component: AppComponent,
    val activityBuilder: BulkFollowActivity.Companion,
    val activity: BulkFollowActivity
) : AndroidInjector<Any> {
    /**
     * The scope is resolved on the first get() and cached by DoubleCheck after that. All five
     * objects built with coroutineScopeProvider.get() in inject therefore receive the same
     * CoroutineScope.
     */
    val coroutineScopeProvider: Provider<CoroutineScope>

    init {
        // The provider gets this rather than the activity's scope, so lifecycleScope is not read
        // until the first get() call.
        coroutineScopeProvider = DoubleCheck.provider(BulkFollowSwitchingProvider<CoroutineScope>(owner = this))
    }

    override fun inject(instance: Any) {
        // The cast throws ClassCastException for any instance that is not a BulkFollowActivity,
        // before any field is set.
        val injectable = instance as BulkFollowActivity
        injectable.dispatchingInjector = component.createDispatchingInjector()
        // helper and createSearchHelper are getters. Each object built below gets its own
        // Dispatcher and its own TallaDexUseCase.
        injectable.fetchBulkFollowColleagueListActionCreator =
            FetchBulkFollowColleagueListActionCreator(
                dispatcher = helper,
                coroutineScope = coroutineScopeProvider.get(),
                settingsParams = component.apiErrorHandlerProvider.get(),
                registeredFactory = createSearchHelper
            )
        injectable.fetchDepartmentDetailActionCreator = FetchDepartmentDetailActionCreator(
            dispatcher = helper,
            coroutineScope = coroutineScopeProvider.get(),
            settingsParams = component.apiErrorHandlerProvider.get(),
            registeredFactory = createSearchHelper
        )
        injectable.bulkFollowActionCreator = BulkFollowActionCreator(
            dispatcher = helper,
            coroutineScope = coroutineScopeProvider.get(),
            settingsParams = component.apiErrorHandlerProvider.get(),
            registeredFactory = createSearchHelper
        )
        injectable.colleagueListStateStore = BulkFollowColleagueListStore(
            dispatcher = helper,
            coroutineScope = coroutineScopeProvider.get(),
            settingsParams = component.apiErrorHandlerProvider.get(),
            registeredFactory = createSearchHelper
        )
        injectable.toggleFollowingStateActionCreator = ToggleFollowingStateActionCreator(
            dispatcher = helper,
            coroutineScope = coroutineScopeProvider.get(),
            settingsParams = component.apiErrorHandlerProvider.get(),
            registeredFactory = createSearchHelper
        )
        // The store classes differ, but this call and the two that follow have the same shape.
        // Each factory calls helper and createActivityScope, so it gets a new Dispatcher and its
        // own scope-key lookup. The activity is passed to create together with the store class and
        // its constructor object.
        injectable.bulkFollowColleagueScreenStateStore = FluxStore.Factory(
            dispatcher = helper, scope = createActivityScope
        ).create(
            activity,
            DepartmentDetailStore::class,
            DepartmentDetailStoreConstructor
        )
        injectable.toggleFollowingStateEventStore = ScreenInstanceFactoryStore.Factory(
            dispatcher = helper, scope = createActivityScope
        ).create(
            activity,
            ToggleFollowingStateStore::class,
            ToggleFollowingStateStoreConstructor
        )
        injectable.bulkFollowColleagueEventStore = ScreenInstanceFactoryStore.Factory(
            dispatcher = helper, scope = createActivityScope
        ).create(
            activity,
            BulkFollowColleagueEventStore::class,
            BulkFollowColleagueEventStoreConstructor
        )
        // The activity is passed as both clipboardHelper and binding, so BulkFollowActivity must
        // satisfy both parameter types.
        injectable.colleagueEpoxyController = BulkFollowColleagueEpoxyController(
            appModule = component.imageLoaderProvider.get(),
            clipboardHelper = activity,
            binding = activity
        )
        injectable.legacyModuleRouter = AppComponent.navigator(component)
    }

    /**
     * Each read builds a new Dispatcher from the component's api client and the activity's scope
     * key.
     */
    val helper: Dispatcher
        get() = Dispatcher(component.apiClientProvider.get(), createActivityScope)

    /**
     * Each read wraps the component's TallaDex repository in a new TallaDexUseCase.
     */
    val createSearchHelper: TallaDexUseCase
        get() = TallaDexUseCase(AppComponent.tallaDexRepository(component))

    /**
     * Each read looks up the activity's entry in ScopeHolder.Provider again and returns its key.
     */
    val createActivityScope: ActivityScope
        get() = ScopeHolder.Provider.getOrCreateForActivity(activity).key

    /**
     * get() ignores T and always returns the activity's lifecycleScope. The unchecked cast holds
     * only because the single instance is created with T = CoroutineScope.
     */
    class BulkFollowSwitchingProvider<T : Any>(val owner: BulkFollowActivityInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = owner.activity.lifecycleScope as T
    }
}
