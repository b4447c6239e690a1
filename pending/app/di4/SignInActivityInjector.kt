package app.di4

import analytics.AnalyticsActionCreator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.signin.SignInActivity
import dagger.internal.Preconditions as ProvisionChecks
import dagger.android.AndroidInjector
import errormessage.ErrorMessageActionCreator
import flux.BaseViewModel
import flux.Dispatcher
import screeninstance.ScopeHolder
import host.HostActionCreator
import kotlinx.coroutines.CoroutineScope
import dagger.internal.DoubleCheck as ScopedProvider
import javax.inject.Provider as ValueProvider
import repository.LocalStorageRepository
import signin.ContextActionCreator
import signin.DeepLinkActionCreator
import signin.FileActionCreator
import signin.ForceLogoutActionCreator
import signin.PictureActionCreator
import signin.PresentationSettingActionCreator
import signin.RegisterActionCreator
import signin.ShortcutActionCreator
import signin.SignInActionCreator
import signin.SignInPresenter
import signin.SignInStore
import signin.SignInStoreHolder
import signin.SignInViewModel
import signinflow.ErrorMessageFactory
import signinflow.SignInCoordinator
import signinflow.SignInStoreCreator
import signinvalidation.SignInValidator
import signinview.SignInViewStateFactory

/**
 * Builds every dependency of SignInActivity by hand from appComponent. Each call to inject creates
 * new collaborators; only the objects drawn through appComponent providers or scopeProvider may be
 * shared.
 */
class SignInActivityInjector(
    val appComponent: AppComponent,
    val activity: SignInActivity
) : AndroidInjector<Any> {

    /**
     * Resolves to the activity's lifecycleScope, so coroutines launched through it are cancelled
     * when the activity is destroyed.
     */
    val scopeProvider: ValueProvider<CoroutineScope> = ScopedProvider.provider(SignInViewModelProvider(this))

    override fun inject(instance: Any) {
        (instance as SignInActivity).apply {
            navigator = appComponent.dispatchingAndroidInjector()
            // createPresenter returns a new SignInCoordinator on every call. scope,
            // liveDataScheduler and storeHolder's activityScope each get their own instance.
            scope = createPresenter()
            presenter = SignInPresenter(
                scope = createScope(),
                activityScope = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                errorMessageFactory = ErrorMessageFactory(),
                signInMutationHandler = appComponent.signInMutationHandlerProvider.get(),
                sessionStore = appComponent.sessionStoreProvider.get(),
                liveDataScheduler = createPresenter()
            )
            val viewModelFactory = SignInViewModel.Factory(
                scope = createScope(),
                activityScope = createActivityScope(),
                viewModelProvider = SignInViewStateFactory(),
                signInActionCreator = SignInValidator()
            )
            val viewModelProvider = ViewModelProvider(
                activity.viewModelStore,
                viewModelFactory,
                activity.defaultViewModelCreationExtras
            )
            // The ViewModelStore keeps the instance across configuration changes. The factory is
            // only used when no view model is stored under this key yet.
            val viewModelClass = SignInViewModel::class
            // qualifiedName is null for local and anonymous classes, so the lookup fails at once
            // instead of using a "null" key.
            val qualifiedName = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key has the same form as the default key that ViewModelProvider.get(Class)
            // builds. A lookup by class alone then finds this same instance.
            viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                viewModelClass.java
            )
            sessionStore = appComponent.sessionStoreProvider.get()
            signInMutationHandler = appComponent.signInMutationHandlerProvider.get()
            signInActionCreator = SignInActionCreator(
                scope = createScope(),
                activityScope = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                signInMutationHandler = appComponent.signInMutationHandlerProvider.get(),
                sessionStore = appComponent.sessionStoreProvider.get()
            )
            analyticsSession = appComponent.analyticsSessionProvider.get()
            forceLogout = ForceLogoutActionCreator(
                scope = createScope(),
                activityScope = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                signInMutationHandler = appComponent.signInMutationHandlerProvider.get()
            )
            withHandler = BaseViewModel.Factory(
                dispatcher = createScope(),
                scope = createActivityScope()
            ).createForActivity(activity, SignInStore::class, SignInStoreCreator)
            registerDispatcher = RegisterActionCreator(
                scope = createScope(),
                signInMutationHandler = appComponent.signInMutationHandlerProvider.get()
            )
            shortcutUtil = ShortcutActionCreator(
                scope = createScope(),
                analyticsSession = appComponent.analyticsSessionProvider.get()
            )
            storeHolder = SignInStoreHolder(
                scope = createScope(),
                activityScope = createPresenter()
            )
            presentationSetting = PresentationSettingActionCreator(createScope())
            analyticsTracker = AnalyticsActionCreator(createScope())
            errorMessageHandler = ErrorMessageActionCreator(createScope())
            fileHelper = FileActionCreator(createScope())
            deepLinkBuilder = DeepLinkActionCreator(createScope())
            contextHolder = ContextActionCreator(createScope())
            picture = PictureActionCreator(createScope())
            host = HostActionCreator(createScope())
            biometricAuth = AppComponent.eventTracker(appComponent)
        }
    }

    /**
     * Each call creates a new Dispatcher on the shared event channel, bound to the activity's
     * ScopeHolder scope. No two action creators share a Dispatcher.
     */
    fun createScope() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    /**
     * also() hands back the scope unchanged, so ProvisionChecks runs without altering the value.
     */
    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }

    fun createPresenter() = SignInCoordinator(
        appComponent.signInPreferencesProvider.get(),
        LocalStorageRepository(appComponent.localStorageProvider.get())
    )

    class SignInViewModelProvider<T>(val owner: SignInActivityInjector) : ValueProvider<T> {
        // This cast is unchecked. Because of erasure, a T other than CoroutineScope would only
        // fail where the value is used, not here.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = owner.activity.lifecycleScope as T
    }
}
