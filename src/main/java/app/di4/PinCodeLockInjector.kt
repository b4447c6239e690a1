/*
 * Fills a PinCodeLockActivity's fields with a PinCodePresenter, a biometric authenticator, an
 * action creator, an input-event store and a sign-out router. Two DoubleCheck providers hold the
 * activity's lifecycleScope and a HostKind wrapping the activity; each is built once per injector,
 * and both are backed by one PinCodeLockDependencyProvider switched on an index. The action
 * creator and the store each get their own Dispatcher, both keyed by the scope key
 * ScopeHolder.Provider returns for the constructor's activity.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.biometric.BiometricAuthenticator
import app.privacy.pincode.PinCodePresenter
import app.screen3.PinCodeAuthenticatedActionCreator
import app.screen3.PinCodeInputEventStore
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.feature.signout.SignOutModuleRouterImpl
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import dagger.internal.DoubleCheck
import javax.inject.Provider

class PinCodeLockInjector(
    val appComponent: AppComponent,
    val builder: PinCodeLockActivity.Companion,
    val activity: PinCodeLockActivity
) : AndroidInjector<Any> {

    val scopeProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(PinCodeLockDependencyProvider(this, 0))
    /**
     * Memoized, so the two BiometricAuthenticators built in inject share one HostKind instance.
     */
    val hostProvider: Provider<BiometricAuthenticator.HostKind> =
        DoubleCheck.provider(PinCodeLockDependencyProvider(this, 1))

    override fun inject(instance: Any) {
        (instance as PinCodeLockActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            // The presenter and the biometricAuthenticator field each get a separate
            // BiometricAuthenticator. Both are built from hostProvider.get().
            presenter = PinCodePresenter(
                view = activity,
                localDataSource = appComponent.privacySettingLocalDataSourceProvider.get(),
                actionDispatcher = appComponent.actionDispatcherProvider.get(),
                coroutineScope = scopeProvider.get(),
                biometricHelper = BiometricAuthenticator(hostProvider.get())
            )
            // This Dispatcher is the screeninstance one, not the flux Dispatcher the other
            // injectors use.
            pinCodeAuthenticatedActionCreator = PinCodeAuthenticatedActionCreator(
                Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }
                )
            )
            // Built with createViewModel rather than createForActivity. The lambda ignores its
            // second argument and passes only the dispatcher to the store.
            pinCodeInputEventStore = FluxStore.Factory(
                dispatcher = Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }
                ),
                scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }
            ).createViewModel(
                activity,
                PinCodeInputEventStore::class
            ) { dispatcher, _ -> PinCodeInputEventStore(dispatcher) }
            // The router is built over the graph's context, not the activity.
            signOutModuleRouter = SignOutModuleRouterImpl(appComponent.contextProvider.get())
            biometricAuthenticator = BiometricAuthenticator(hostProvider.get())
        }
    }

    // The index selects which dependency this provider creates.
    class PinCodeLockDependencyProvider<T>(
        val owner: PinCodeLockInjector,
        val index: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each call builds anew, so sharing rests on DoubleCheck. An index other than 0 or 1
            // throws AssertionError carrying the index.
            owner.activity.run {
                return when (index) {
                    0 -> lifecycleScope as T
                    1 -> BiometricAuthenticator.HostKind.ActivityKind(this) as T
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
