/*
 * Fills the fields of a CallHistoryActivity with its screen's collaborators: objects read from
 * AppComponent, a CallHistoryStore made through FluxStore.Factory, and action creators that run on
 * the activity's lifecycleScope. The store and every action creator get their own Dispatcher from
 * createDispatcher. The three action creators that need a use case each get a separate
 * CallHistoryUseCase from createUseCase. The Dispatchers and the store are keyed by the scope key
 * ScopeHolder.Provider returns for the constructor's activity, while the fields are written on the
 * instance passed to inject.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import callhistory.CallHistoryStoreCreator
import app.calllog.CallHistoryUseCase
import app.callhistory.flux.CallHistoryInitializeActionCreator
import app.callhistory.flux.CallHistoryLoadActionCreator
import app.callhistory.flux.CallHistoryStore
import callhistoryaction.DoCallActionCreator
import callhistoryaction.DoCallWithPrefixCheckActionCreator
import callhistoryaction.ShortcutPromotionCloseActionCreator
import com.welrerio.feature.callhistory.CallHistoryActivity
import dagger.internal.Preconditions as ProvisionChecks
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import locale.LocaleSetting

class CallHistoryInjector(
    val appComponent: AppComponent,
    val activity: CallHistoryActivity
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {

        (instance as CallHistoryActivity).apply {
            legacyModuleRouter = appComponent.dispatchingAndroidInjector()
            tracker = AppComponent.appNavigator(appComponent)
            callLogAdapter = AppComponent.getActionDispatcher(appComponent)
            // The store is built over a Dispatcher and scope key that are both taken for the
            // constructor's activity. checkNotNullFromProvides throws NullPointerException if the
            // key is null and otherwise passes it on.
            callHistoryStore = FluxStore.Factory(
                dispatcher = createDispatcher(),
                scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
            ).createForActivity(activity, CallHistoryStore::class, CallHistoryStoreCreator)
            // Coroutines launched by these action creators use lifecycleScope, so they are
            // cancelled when the activity is destroyed.
            callHistoryLoadActionCreator = CallHistoryLoadActionCreator(
                dispatcher = createDispatcher(),
                scope = activity.lifecycleScope,
                useCase = createUseCase()
            )
            shortcutPromotionCloseActionCreator = ShortcutPromotionCloseActionCreator(
                dispatcher = createDispatcher(),
                scope = activity.lifecycleScope,
                useCase = createUseCase()
            )
            callHistoryInitializeActionCreator = CallHistoryInitializeActionCreator(
                dispatcher = createDispatcher(),
                scope = activity.lifecycleScope,
                useCase = createUseCase()
            )
            doCallActionCreator = DoCallActionCreator(
                dispatcher = createDispatcher()
            )
            doCallWithPrefixCheckActionCreator = DoCallWithPrefixCheckActionCreator(
                dispatcher = createDispatcher(),
                accountApi = appComponent.accountApiProvider.get(),
                scope = activity.lifecycleScope
            )
            shortcutPinnedReceiver = AppComponent.shortcutPinnedReceiver(appComponent)
        }
    }

    /**
     * Builds a new use case on each call, so the load, shortcut-promotion and initialize action
     * creators hold three separate instances over the same graph repositories and preferences.
     */
    fun createUseCase() = CallHistoryUseCase(
        dbHelper = appComponent.dbHelperProvider.get(),
        callHistoryRepository = appComponent.callHistoryRepository(),
        callHistoryPreferences = appComponent.callHistoryPreferences(),
        localeSetting = LocaleSetting(0),
        regionRepository = appComponent.regionRepository(),
        context = appComponent.contextProvider.get()
    )

    /**
     * Builds a new Dispatcher on each call around the graph's API client, and fetches the scope
     * key again each time through getOrCreateForActivity.
     */
    fun createDispatcher() = Dispatcher(
        appComponent.apiClientProvider.get(),
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
    )
}
