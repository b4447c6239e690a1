package app.di4

import androidx.lifecycle.lifecycleScope
import app.callhistory.flux.CallHistoryInitializeActionCreator
import app.callhistory.flux.CallHistoryLoadActionCreator
import app.callhistory.flux.CallHistoryStore
import app.calllog.CallHistoryScreenConstructor
import app.calllog.CallHistoryUseCase
import com.welrerio.feature.callhistory.CallHistoryActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import data.local.PreferenceStore
import locale.LocaleSetting
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId
import sync.SyncStatusRepository

/**
 * Injects a CallHistoryActivity: the history's store in the activity's view model store, and the
 * first-page and next-page loaders, each on its own use case over the phone's call log and the
 * synced colleagues and cards.
 */
class CallHistoryActivityInjector(
    val component: AppComponent,
    val activity: CallHistoryActivity,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val target = instance as CallHistoryActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        target.callHistoryStore = FluxStore.Factory(screenContext(), screenHandle())
            .createForActivity(activity, CallHistoryStore::class, CallHistoryScreenConstructor)
        target.callHistoryInitializeActionCreator =
            CallHistoryInitializeActionCreator(screenContext(), activity.lifecycleScope, createUseCase())
        target.callHistoryLoadActionCreator =
            CallHistoryLoadActionCreator(screenContext(), activity.lifecycleScope, createUseCase())
    }

    fun createUseCase(): CallHistoryUseCase {
        val context = component.contextProvider.get()
        val preferences = component.defaultPreferencesProvider.get()
        return CallHistoryUseCase(
            component.callLogRepository(),
            PreferenceStore(preferences),
            component.createSyncUseCase(),
            LocaleSetting(0),
            SyncStatusRepository(component.syncStateStoreProvider.get()),
            context,
        )
    }

    /** A new Dispatcher on the app's bus, bound to the activity's screen instance. */
    fun screenContext(): Dispatcher = Dispatcher(component.apiClientProvider.get(), screenHandle())

    fun screenHandle(): ScreenInstanceId {
        val handle = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(handle)
        return handle
    }
}
