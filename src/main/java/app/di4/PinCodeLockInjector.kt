package app.di4

import androidx.lifecycle.lifecycleScope
import biometric.BiometricAuth
import com.welrerio.feature.privacysetting.PassCodeSettingsStoreCreator
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import common.PassCodeSettingsActionCreator
import common.PassCodeSettingsStore
import dagger.internal.Preconditions as ProvisionChecks
import dagger.android.AndroidInjector
import flux.Dispatcher
import flux.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import pinlock.PinCodeLockHandler
import dagger.internal.DoubleCheck as ScopedProvider
import javax.inject.Provider as ValueProvider

/**
 * Builds PinCodeLockActivity's dependencies. The lifecycle scope and the biometric host come from
 * index-keyed providers.
 */
class PinCodeLockInjector(
    val appComponent: AppComponent,
    val builder: PinCodeLockActivity.ActivityModule,
    val activity: PinCodeLockActivity
) : AndroidInjector<Any> {

    /**
     * The indices 0 and 1 must match the branches of PinCodeLockDependencyProvider.get. Any other
     * index throws AssertionError.
     */
    val scopeProvider: ValueProvider<CoroutineScope> =
        ScopedProvider.provider(PinCodeLockDependencyProvider(this, 0))
    val hostProvider: ValueProvider<BiometricAuth.Host> =
        ScopedProvider.provider(PinCodeLockDependencyProvider(this, 1))

    override fun inject(instance: Any) {
        (instance as PinCodeLockActivity).apply {
            presentationSetting = appComponent.dispatchingAndroidInjector()
            // The handler and the showBiometricAuthSignDialog field each get a separate
            // BiometricAuth. Both are built from hostProvider.get().
            pinHandler = PinCodeLockHandler(
                activity = activity,
                passcodeHasher = appComponent.privacySettingLocalDataSourceProvider.get(),
                analyticsSession = AppComponent.eventTracker(appComponent),
                scope = scopeProvider.get(),
                biometricAuth = BiometricAuth(hostProvider.get())
            )
            passCodeSettingsState = PassCodeSettingsActionCreator(
                Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                )
            )
            // The store's Dispatcher is another instance, separate from the action creator's
            // above. Both use the same event channel and activity ScopeHolder scope.
            passCodeSettingsStateActionCreator = FluxStore.Factory(
                dispatcher = Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                ),
                scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
            ).createForActivity(
                activity,
                PassCodeSettingsStore::class,
                PassCodeSettingsStoreCreator
            )
            passCodeSettingsRepository = AppComponent.passCodeSettingsRepository(appComponent)
            tracker = AppComponent.eventTracker(appComponent)
            showBiometricAuthSignDialog = BiometricAuth(hostProvider.get())
        }
    }

    // The index selects which dependency this provider creates.
    class PinCodeLockDependencyProvider<T>(
        val owner: PinCodeLockInjector,
        val index: Int
    ) : ValueProvider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            owner.activity.run {
                return when (index) {
                    // The activity's lifecycleScope, cancelled when the activity is destroyed.
                    0 -> lifecycleScope as T
                    // The host wraps this activity, which is the run receiver.
                    1 -> BiometricAuth.Host.ActivityHost(this) as T
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
