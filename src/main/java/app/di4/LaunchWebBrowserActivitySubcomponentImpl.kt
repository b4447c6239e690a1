/*
 * Injects LaunchWebBrowserActivity with a screen-instance store, a screen-lock requirement action
 * creator and that creator's event store. createFactory and createScope supply a fresh Dispatcher
 * and a checked activity scope for each object, so no two of the three share a Dispatcher. The
 * store and the event store come from FluxStore.Factory and EventStore.Factory, keyed by the
 * activity.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.dispatch.LaunchWebBrowserActivity
import dagger.internal.Preconditions
import app.screen3.ScreenInstanceHandler as ScreenInstanceGateway
import screenlock.ScreenLockRequirementActionCreator
import screenlock.ScreenLockRequirementEventStore
import dagger.android.AndroidInjector
import flux.Dispatcher
import flux.EventStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder

class LaunchWebBrowserActivitySubcomponentImpl(
    val appComponent: AppComponent,
    subcomponentFactory: LaunchWebBrowserActivity.Companion,
    val activity: LaunchWebBrowserActivity
) : AndroidInjector<Any> {

    /**
     * Builds a new Dispatcher on every call, over the app API client and the checked scope from
     * createScope.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(appComponent.apiClientProvider.get(), createScope())
    }

    /**
     * Reads the activity scope from ScopeHolder and checks it with Preconditions on each call.
     */
    fun createScope(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }

    /**
     * Throws ClassCastException if target is not a LaunchWebBrowserActivity.
     */
    override fun inject(target: Any) {
        (target as LaunchWebBrowserActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            instance.screenInstanceGateway = FluxStore.Factory(
                createFactory(),
                createScope()
            ).create(
                activity,
                ScreenInstanceGateway::class,
                ::ScreenInstanceGateway
            )
            appComponent.privacySettingLocalDataSourceProvider.get()
            // The action creator runs on the activity's lifecycleScope. It reads the lock setting
            // from the privacy setting data source and the session from the passcode lock.
            instance.getScreenLockRequirementActionCreator = ScreenLockRequirementActionCreator(
                createFactory(),
                activity.lifecycleScope,
                appComponent.privacySettingLocalDataSourceProvider.get(),
                appComponent.passcodeLockProvider.get()
            )
            // The event store gets its own Dispatcher, separate from the action creator's, and its
            // factory receives a second createScope result.
            instance.getScreenLockRequirementEventStore = EventStore.Factory(
                createFactory(),
                createScope()
            ).create(
                activity,
                ScreenLockRequirementEventStore::class,
                ::ScreenLockRequirementEventStore
            )
        }
    }
}
