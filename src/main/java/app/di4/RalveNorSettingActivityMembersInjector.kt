/*
 * Wires a RalveNorSettingActivity: one list store plus three action creators for initial load,
 * paging and removal. All four flux objects take a new Dispatcher from createCoreFactory. Each
 * Dispatcher is bound to the activity scope that getActivityScope looks up again on every call.
 * Each action creator also receives the component's API error handler.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.flux.ActivityScope
import app.flux.Dispatcher
import screeninstance.FluxStore
import app.flux.ScopeHolder
import dagger.internal.Preconditions
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import dagger.android.AndroidInjector
import ralvenor.ScreenInstanceStoreFactory
import app.settings.ralvenor.RalveNorSettingListStore
import app.settings.ralvenor.InitializeRalveNorSettingListActionCreator
import app.settings.ralvenor.LoadRalveNorSettingListActionCreator
import app.settings.ralvenor.RemoveRalveNorSettingActionCreator

class RalveNorSettingActivityMembersInjector(
    private val appComponent: AppComponent,
    private val activity: RalveNorSettingActivity
) : AndroidInjector<RalveNorSettingActivity> {
    override fun inject(instance: RalveNorSettingActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // ScreenInstanceStoreFactory is passed as the recipe itself rather than through a
        // `.factory` member. The activity owns the store.
        instance.listStore = FluxStore.Factory(createCoreFactory(), getActivityScope())
            .create(
                activity,
                RalveNorSettingListStore::class,
                ScreenInstanceStoreFactory
            )
        // The three action creators share `activity.lifecycleScope`, so coroutines they launch are
        // cancelled when the activity is destroyed. Each gets its own Dispatcher and its own
        // NewsApi.
        instance.initializeListActionCreator =
            InitializeRalveNorSettingListActionCreator(
                appComponent.apiErrorHandlerProvider.get(),
                createCoreFactory(),
                coroutineScope = activity.lifecycleScope,
                newsApi = AppComponent.getNewsApi(appComponent)
            )
        // Arguments are passed in the same order as above: error handler and Dispatcher
        // positionally, then the named scope and API.
        instance.loadNextActionCreator =
            LoadRalveNorSettingListActionCreator(
                appComponent.apiErrorHandlerProvider.get(),
                createCoreFactory(),
                coroutineScope = activity.lifecycleScope,
                newsApi = AppComponent.getNewsApi(appComponent)
            )

        // Built the same way as the two action creators above, with a separate Dispatcher and
        // NewsApi.
        instance.removeActionCreator =
            RemoveRalveNorSettingActionCreator(
                appComponent.apiErrorHandlerProvider.get(),
                createCoreFactory(),
                coroutineScope = activity.lifecycleScope,
                newsApi = AppComponent.getNewsApi(appComponent)
            )
        // The tracker is set last, but no other assignment here reads it.
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * Creates a fresh Dispatcher on every call. `inject` calls it four times, once per flux
     * object.
     */
    private fun createCoreFactory(): Dispatcher = Dispatcher(
        appComponent.apiClientProvider.get(),
        getActivityScope()
    )

    /**
     * Fails through Preconditions.checkNotNull when the holder has no activityScope. Otherwise the
     * scope is returned unchanged.
     */
    private fun getActivityScope(): ActivityScope =
        ScopeHolder.of(activity).activityScope.also { Preconditions.checkNotNull(it) }
}
