package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import com.welrerio.legacy.presentation.signin.PasswordResetEventStoreConstructor
import com.welrerio.legacy.presentation.signin.PasswordResetResultStoreConstructor
import com.welrerio.legacy.presentation.signin.ServiceScreenInstanceConstructor
import dagger.android.AndroidInjector
import flux.BaseViewModel
import flux.Dispatcher
import flux.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import passwordreset.PasswordResetErrorStore
import passwordreset.PasswordResetEventStore
import passwordreset.PasswordResetFormStore
import passwordreset.PasswordResetNavigator
import passwordreset.PasswordResetResultStore
import passwordresetmapping.PasswordResetErrorMapper
import passwordresetmapping.PasswordResetFormMapper

/**
 * Builds PasswordResetActivity's dependencies by hand. Every call to inject() assigns every field
 * again.
 */
class PasswordResetActivityInjector(
    val appComponent: AppComponent,
    val builder: PasswordResetActivity.Companion,
    val activity: PasswordResetActivity
) : AndroidInjector<PasswordResetActivity> {

    /**
     * DoubleCheck caches the first get(), so formStore and eventStore receive the same scope
     * object.
     */
    val viewModelStoreProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(PasswordResetViewModelProvider<CoroutineScope>(this))

    class PasswordResetViewModelProvider<T>(
        val injector: PasswordResetActivityInjector
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The unchecked cast is right only because the provider is declared as
            // Provider<CoroutineScope>. With any other T, the error would show up at the caller,
            // not here.
            return injector.activity.lifecycleScope as T
        }
    }

    override fun inject(instance: PasswordResetActivity) {
        instance.dispatchingAndroidInjector = appComponent.createDispatchingInjector()
        instance.repository = AppComponent.preferenceManager(appComponent)
        instance.formStore = PasswordResetFormStore(
            presenterFactory = createPresenterFactory(),
            viewModel = viewModelStoreProvider.get(),
            apiErrorHandler = appComponent.apiErrorHandler.get(),
            apiClient = appComponent.accountRepository.get(),
            memoUseCase = PasswordResetFormMapper()
        )
        instance.resetPasswordStateStore = BaseViewModel.Factory(
            presenterFactory = createPresenterFactory(),
            lifecycleScope = lifecycleScope()
        ).createForActivity(
            context = activity,
            clazz = PasswordResetNavigator::class,
            creator = ServiceScreenInstanceConstructor
        )
        instance.resetPasswordValidationStateStore = FluxStore.Factory(
            presenterFactory = createPresenterFactory(),
            lifecycleScope = lifecycleScope()
        ).createForActivity(
            context = activity,
            clazz = PasswordResetResultStore::class,
            creator = PasswordResetResultStoreConstructor
        )
        instance.eventStore = PasswordResetErrorStore(
            presenterFactory = createPresenterFactory(),
            viewModel = viewModelStoreProvider.get(),
            apiErrorHandler = appComponent.apiErrorHandler.get(),
            apiClient = appComponent.accountRepository.get(),
            repository = appComponent.appRepository.get(),
            memoUseCase = PasswordResetErrorMapper()
        )
        instance.setPasswordStateStore = BaseViewModel.Factory(
            presenterFactory = createPresenterFactory(),
            lifecycleScope = lifecycleScope()
        ).createForActivity(
            context = activity,
            clazz = PasswordResetEventStore::class,
            creator = PasswordResetEventStoreConstructor
        )
    }

    /**
     * Builds a new Dispatcher on every call, so no two stores in inject() share a Dispatcher
     * instance.
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(
            apiClient = appComponent.apiClientProvider.get(),
            lifecycleScope = lifecycleScope()
        )

    /**
     * The !! throws NullPointerException if ScopeHolder has no scope for this activity yet. Every
     * store and Dispatcher above needs that scope to exist when inject() runs.
     */
    fun lifecycleScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
}
