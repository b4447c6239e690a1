/*
 * Builds and injects the dependencies of a PasswordResetActivity: its navigator, the
 * reset-password action creator and three view-model stores. The stores come from
 * BaseViewModel.ScreenInstanceStateAndEventStoreFactory, each given a new Dispatcher from
 * createPresenterFactory() and the key returned by lifecycleScope(). The coroutine scope for the
 * action creators is the activity's androidx lifecycleScope property, cached by one DoubleCheck
 * provider. That scope is a different object from the ScopeHolder key returned by the member
 * function lifecycleScope().
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.signin2.PasswordValidator
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import com.welrerio.legacy.presentation.signin.PasswordResetEventStoreConstructor
import dagger.android.AndroidInjector
import screeninstance.BaseViewModel
import flux.Dispatcher
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import signin.flux.ResetPasswordActionCreator
import passwordreset.PasswordResetNavigator
import passwordreset.ResetPasswordStateStore
import passwordreset.ResetPasswordValidationStateStore
import signin.domain.EmailValidator
import signin.flux.PasswordResetErrorStore
import signin.flux.PasswordResetEventStore

class PasswordResetActivityInjector(
    val appComponent: AppComponent,
    val builder: PasswordResetActivity.Companion,
    val activity: PasswordResetActivity
) : AndroidInjector<PasswordResetActivity> {

    /**
     * DoubleCheck makes the reset creator and the error store share one coroutine scope.
     */
    val coroutineScopeProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(PasswordResetViewModelProvider<CoroutineScope>(this))

    class PasswordResetViewModelProvider<T>(
        val injector: PasswordResetActivityInjector
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return injector.activity.lifecycleScope as T
        }
    }

    override fun inject(instance: PasswordResetActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        instance.repository = appComponent.actionDispatcherProvider.get()
        instance.commonNavigator = PasswordResetNavigator(activity)
        // Read once so that the reset creator and the error store share the same auth repository.
        val authRepository = appComponent.authRepositoryProvider.get()
        // This is assigned before the stores are built because the ResetPasswordStateStore lambda
        // below reads this field from the instance.
        instance.resetPasswordActionCreator = ResetPasswordActionCreator(
            dispatcher = createPresenterFactory(),
            coroutineScope = coroutineScopeProvider.get(),
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
            accountUseCase = authRepository,
            emailValidator = EmailValidator()
        )
        // The error store stays local: it is never assigned to the activity and reaches the screen
        // only through the ResetPasswordStateStore lambda below.
        val setPasswordActionCreator = PasswordResetErrorStore(
            createPresenterFactory(),
            coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(),
            authRepository,
            appComponent.callSettingsRepositoryProvider.get(),
            PasswordValidator()
        )
        // The request goes out through the form's creator; a new password is checked against the
        // current one the screen was started with.
        instance.resetPasswordStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
            createPresenterFactory(), lifecycleScope()
        ).createViewModel(activity, ResetPasswordStateStore::class) { dispatcher, id ->
            ResetPasswordStateStore(dispatcher, id, instance.resetPasswordActionCreator, setPasswordActionCreator,
                activity.intent.getStringExtra("key.password").orEmpty())
        }
        // The validation store receives the application context rather than the activity.
        instance.resetPasswordValidationStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
            createPresenterFactory(), lifecycleScope()
        ).createViewModel(activity, ResetPasswordValidationStateStore::class) { dispatcher, id ->
            ResetPasswordValidationStateStore(dispatcher, id, activity.applicationContext)
        }
        // Uses the factory overload that takes PasswordResetEventStoreConstructor instead of an
        // inline lambda.
        instance.setPasswordStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
            createPresenterFactory(), lifecycleScope()
        ).createViewModel(activity, PasswordResetEventStore::class, PasswordResetEventStoreConstructor)
    }

    /**
     * Each call builds a new Dispatcher, so the creators and the three stores hold separate
     * Dispatcher objects, all keyed by lifecycleScope().
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(appComponent.apiClientProvider.get(), lifecycleScope())

    fun lifecycleScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key
}
