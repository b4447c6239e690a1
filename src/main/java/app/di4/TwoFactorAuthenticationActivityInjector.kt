package app.di4

import androidx.lifecycle.lifecycleScope
import app.signin.SignInStatus
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import flux.Dispatcher
import screeninstance.BaseViewModel
import screeninstance.ScopeHolder
import signin.flux.OneTimePasswordLoginActionCreator
import signin.flux.SignInStore
import store.TwoFactorAuthViewModel

/**
 * Fills TwoFactorAuthenticationActivity's fields from appComponent: the sign-in with the one-time
 * password token that the password sign-in put into the intent, and the screen's store.
 */
class TwoFactorAuthenticationActivityInjector(
    val appComponent: AppComponent,
    val activity: TwoFactorAuthenticationActivity
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        (instance as TwoFactorAuthenticationActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            viewModel = TwoFactorAuthViewModel(
                intent.getStringExtra("key.one.time.password.token").orEmpty(),
                OneTimePasswordLoginActionCreator(
                    dispatcher = createDispatcher(),
                    coroutineScope = activity.lifecycleScope,
                    apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                    accountUseCase = appComponent.authRepositoryProvider.get(),
                )
            )
            // Kept in the activity's ViewModelStore under its class, so a configuration change
            // finds the same store; it starts on a status neither collector acts on.
            oneTimePasswordLoginStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
                dispatcher = createDispatcher(),
                owner = createActivityScope()
            ).createViewModel(activity, SignInStore::class) { dispatcher, id ->
                SignInStore(dispatcher, id, SignInStatus.SignInStatusSuccess)
            }
        }
    }

    /** A new Dispatcher on the shared action bus, bound to the activity's scope. */
    fun createDispatcher() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }
}
