/*
 * Fills the bulk follow activity's fields from the app component. Five action creators are built
 * the same way: each gets a fresh Dispatcher, its own TallaDexUseCase, the API error handler and
 * the one cached coroutine scope. The list fetcher is stored in two fields. One FluxStore and two
 * EventStores are built against the same activity scope key, and an Epoxy controller and an intent
 * factory finish the screen.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.talladex.BulkFollowActionCreator
import app.talladex.BulkFollowReducer
import app.talladex.BulkUnfollowActionCreator
import app.talladex.DepartmentDetailStore
import app.talladex.FetchBulkFollowColleagueListActionCreator
import app.talladex.FetchDepartmentDetailActionCreator
import app.talladex.ToggleFollowingErrorStore
import app.talladex.ToggleFollowingStateActionCreator
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.dalvivel.list.BulkFollowColleagueEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dalvivel.TallaDexUseCase
import flux.Dispatcher
import flux.EventStore
import kotlinx.coroutines.CoroutineScope
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import javax.inject.Provider

/**
 * Injects the bulk follow screen of a department (the screen's members as the build's BulkFollowActivity
 * declares them). Its action creators share the activity's lifecycleScope.
 */
class BulkFollowScreenInjector(
    val appComponent: AppComponent,
    val activity: BulkFollowActivity,
) : AndroidInjector<Any> {

    /**
     * DoubleCheck runs the lambda only on the first get() and returns that same scope afterwards.
     * As a result, activity.lifecycleScope is first read during inject, and every action creator
     * shares it.
     */
    val coroutineScopeProvider: Provider<CoroutineScope> = DoubleCheck.provider(Provider<CoroutineScope> { activity.lifecycleScope })

    override fun inject(target: Any) {
        val instance = target as BulkFollowActivity
        instance.androidInjector = appComponent.createDispatchingInjector()
        // This one object is assigned to two fields below, so any state it holds is seen through
        // both.
        val listActionCreator = FetchBulkFollowColleagueListActionCreator(createFactory(), coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), useCase())
        instance.fetchBulkFollowColleagueListActionCreator = listActionCreator
        instance.colleagueListActionCreator = listActionCreator
        instance.fetchDepartmentDetailActionCreator = FetchDepartmentDetailActionCreator(createFactory(), coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), useCase())
        instance.bulkFollowActionCreator = BulkFollowActionCreator(createFactory(), coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), useCase())
        instance.bulkUnfollowActionCreator = BulkUnfollowActionCreator(createFactory(), coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), useCase())
        instance.toggleFollowingStateActionCreator = ToggleFollowingStateActionCreator(createFactory(), coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(), useCase())
        // Each store gets its own Dispatcher but the same activity scope key. The two event stores
        // go through EventStore.Factory instead of FluxStore.Factory.
        instance.bulkFollowColleagueScreenStateStore = FluxStore.Factory(createFactory(), createScope())
            .create(activity, DepartmentDetailStore::class, ::DepartmentDetailStore)
        instance.toggleFollowingStateEventStore = EventStore.Factory(createFactory(), createScope())
            .create(activity, ToggleFollowingErrorStore::class, ::ToggleFollowingErrorStore)
        instance.bulkFollowColleagueEventStore = EventStore.Factory(createFactory(), createScope())
            .create(activity, BulkFollowReducer::class, ::BulkFollowReducer)
        // The activity is passed as two separate arguments.
        instance.bulkFollowColleagueEpoxyController =
            BulkFollowColleagueEpoxyController(appComponent.imageLoaderProvider.get(), activity, activity)
        instance.legacyModuleRouter = app.intent2.IntentFactoryImpl(appComponent.contextProvider.get())
    }

    /**
     * Builds a new use case on each call, so each action creator gets its own instance over the
     * component's tallaDexRepository().
     */
    private fun useCase() = TallaDexUseCase(appComponent.tallaDexRepository())

    /**
     * Returns a new Dispatcher on each call, bound to the key from createScope().
     */
    private fun createFactory(): Dispatcher = Dispatcher(appComponent.apiClientProvider.get(), createScope())

    /**
     * Asks ScopeHolder for the activity's scope on every call instead of keeping it.
     */
    private fun createScope(): ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
}
