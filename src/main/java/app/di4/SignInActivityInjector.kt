/*
 * Fills a SignInActivity's fields with the login and auto-login stores and action creators, the
 * smart lock client, use cases and a tracker. One auth repository serves as accountUseCase and
 * feeds three action creators. A single DoubleCheck provider holds the activity's lifecycleScope,
 * so every coroutine-running action creator shares it. createScope gives each store and action
 * creator its own Dispatcher over the activity's scope key. Some fields are read back inside the
 * same apply block, so they must be assigned before the constructors that use them.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.signin2.EmailValidator
import app.signin2.LoginDependencies
import data.local.LoginMethodLocalDataSource
import com.welrerio.legacy.presentation.signin.SignInActivity
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import screeninstance.BaseViewModel
import flux.Dispatcher
import login.SignInActivityUseCase
import loginflux.FetchLastSelectedLoginMethodActionCreator
import loginflux.GetRememberedEmailAddressActionCreator
import loginflux.OnEmailEditedActionCreator
import loginflux.OnEmailPasswordLoginMethodSelectedActionCreator
import loginflux.OnErrorDialogDismissRequestedActionCreator
import loginflux.OnErrorDialogOkButtonClickedActionCreator
import loginflux.OnPasswordEditedActionCreator
import loginflux.OnPasswordVisibilityClickedActionCreator
import loginflux.OnRememberEmailClickedActionCreator
import loginflux.OnSSOLoginMethodSelectedActionCreator
import loginflux.RegisterDeviceTokenActionCreator
import loginflux.SignInStore
import loginflux.SmartLockRegistrationFinishActionCreator
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import dagger.internal.DoubleCheck
import javax.inject.Provider
import signin.flux.AutoLoginActionCreator
import signin.flux.AutoLoginStore
import signin.flux.LoginActionCreator

class SignInActivityInjector(
    val appComponent: AppComponent,
    val activity: SignInActivity
) : AndroidInjector<Any> {

    val scopeProvider: Provider<CoroutineScope> = DoubleCheck.provider(SignInViewModelProvider(this))

    override fun inject(instance: Any) {
        (instance as SignInActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            useCase = SignInActivityUseCase(appComponent.sessionStateProvider.get())
            // Fetched once into a local, so the accountUseCase field and all three action creators
            // that take it hold the same repository.
            val authRepository = appComponent.authRepositoryProvider.get()
            // Assigned before LoginActionCreator because that constructor and the smart lock
            // finish action creator read this field back through apply.
            smartLockClient = appComponent.smartLockClientProvider.get()
            accountUseCase = authRepository
            // Its LoginDependencies gets a LoginMethodLocalDataSource separate from the one the
            // fetch-last-method action creator builds; both are over the default preferences.
            loginActionCreator = LoginActionCreator(
                dispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                emailValidator = EmailValidator(),
                accountUseCase = authRepository,
                smartLockClient = smartLockClient,
                loginFlowUseCase = LoginDependencies(
                    appComponent.sessionStateProvider.get(),
                    LoginMethodLocalDataSource(appComponent.defaultPreferencesProvider.get())
                )
            )
            // Stores are kept in the activity's ViewModelStore under their class, so a
            // configuration change finds the same instances.
            loginStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
                dispatcher = createScope(),
                owner = createActivityScope()
            ).createViewModel(activity, SignInStore::class, ::SignInStore)
            smartLockRegistrationFinishActionCreator = SmartLockRegistrationFinishActionCreator(
                dispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                smartLockClient = smartLockClient
            )
            // Must come before RegisterDeviceTokenActionCreator, which reads this field back.
            deviceAuthorizationUseCase = appComponent.deviceAuthenticationHolderProvider.get()
            autoLoginActionCreator = AutoLoginActionCreator(
                dispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                accountUseCase = authRepository
            )
            // Built like loginStore, with its own Dispatcher and the activity's scope key.
            autoLoginStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
                dispatcher = createScope(),
                owner = createActivityScope()
            ).createViewModel(activity, AutoLoginStore::class, ::AutoLoginStore)
            // Reads the remembered email through authRepository, the same instance assigned to
            // accountUseCase.
            getRememberedEmailAddressActionCreator = GetRememberedEmailAddressActionCreator(createScope(), authRepository)
            registerDeviceTokenActionCreator = RegisterDeviceTokenActionCreator(createScope(), deviceAuthorizationUseCase)
            fetchLastSelectedLoginMethodActionCreator = FetchLastSelectedLoginMethodActionCreator(
                createScope(),
                LoginMethodLocalDataSource(appComponent.defaultPreferencesProvider.get())
            )
            // These event action creators take only a Dispatcher, and each gets a new one.
            onEmailEditedActionCreator = OnEmailEditedActionCreator(createScope())
            onPasswordEditedActionCreator = OnPasswordEditedActionCreator(createScope())
            onPasswordVisibilityClickedActionCreator = OnPasswordVisibilityClickedActionCreator(createScope())
            onRememberEmailClickedActionCreator = OnRememberEmailClickedActionCreator(createScope())
            onEmailPasswordLoginMethodSelectedActionCreator = OnEmailPasswordLoginMethodSelectedActionCreator(createScope())
            onSSOLoginMethodSelectedActionCreator = OnSSOLoginMethodSelectedActionCreator(createScope())
            onErrorDialogOkButtonClickedActionCreator = OnErrorDialogOkButtonClickedActionCreator(createScope())
            onErrorDialogDismissRequestedActionCreator = OnErrorDialogDismissRequestedActionCreator(createScope())
            tracker = appComponent.actionDispatcherProvider.get()
        }
    }

    /**
     * Returns a new Dispatcher on each call, over the graph's API client and the activity's scope
     * key.
     */
    fun createScope() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    /**
     * also() hands back the scope unchanged, so Preconditions runs without altering the value.
     */
    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }

    /**
     * Backs scopeProvider. Each get() returns the constructor activity's lifecycleScope, which is
     * cancelled when that activity is destroyed.
     */
    class SignInViewModelProvider<T>(val owner: SignInActivityInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = owner.activity.lifecycleScope as T
    }
}
