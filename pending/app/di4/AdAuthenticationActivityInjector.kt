package app.di4

import androidx.lifecycle.lifecycleScope
import screeninstance.BaseViewModel
import screeninstance.ScopeHolder
import flux.Dispatcher
import data.local.LoginMethodLocalDataSource
import dagger.internal.Preconditions
import app.signin2.LoginDependencies
import signin.flux.AdAuthenticationActionCreator
import signin.flux.AdAuthenticationStore
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike most injectors, this one takes no module factory.
 */
class AdAuthenticationActivityInjector constructor(
    val appComponent: AppComponent,
    val activity: AdAuthenticationActivity
) : AndroidInjector<Any> {
  /**
   * This is cached, so the action creator runs on this activity's lifecycleScope.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this))

  override fun inject(instance: Any) {
    injectAdAuthenticationActivity(instance as AdAuthenticationActivity)
  }

  private fun injectAdAuthenticationActivity(instance: AdAuthenticationActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // The activity and the action creator each call authRepositoryProvider.get(). Whether they
    // share one instance depends on that provider.
    instance.accountUseCase = appComponent.authRepositoryProvider.get()
    // A new LoginMethodLocalDataSource is built on every injection from the app preferences.
    instance.signInUseCase = LoginDependencies(appComponent.sessionStateProvider.get(),
        LoginMethodLocalDataSource(appComponent.defaultPreferencesProvider.get()))
    instance.adAuthenticationActionCreator = AdAuthenticationActionCreator(Dispatcher(appComponent.apiClientProvider.get(),
        activityScope()), coroutineScopeProvider.get(),
        appComponent.apiErrorHandlerProvider.get(), appComponent.authRepositoryProvider.get())
    instance.adAuthenticationStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(
        Dispatcher(appComponent.apiClientProvider.get(), activityScope()), activityScope()
    ).createViewModel(activity, AdAuthenticationStore::class, ::AdAuthenticationStore)
  }

  private fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }

  class SwitchingProvider<T : Any?> constructor(
    val injector: AdAuthenticationActivityInjector
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return injector.activity.lifecycleScope as T
    }
  }
}
