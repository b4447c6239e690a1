/*
 * Injects AccountSettingActivity with its presenter, camera image store, image loader,
 * initialization action creator and AccountSettingStore. Two DoubleCheck-memoized providers,
 * selected by index, supply the InvitationInputModeProvider and the activity's lifecycleScope.
 * Because the scope provider is cached, the presenter and the action creator share one coroutine
 * scope. Each flux piece gets a Dispatcher built from an API client and the activity's scope key.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.setting.account.AccountSettingPresenter
import app.account.image.BackgroundUseCase
import app.account.image.IconUseCase
import com.welrerio.legacy.presentation.setting.account.ScreenInstanceFactory
import data.local.TemporaryCameraImageStore
import account.setting.flux.AccountSettingInitializationActionCreator
import account.setting.flux.AccountSettingStore
import dagger.internal.Preconditions
import screeninstance.BaseViewModel
import app.flux.Dispatcher
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import permission.InvitationInputModeProvider
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import dagger.android.AndroidInjector
import kotlinx.coroutines.CoroutineScope

class AccountSettingActivityInjector(
    val appComponent: AppComponent,
    val builder: AccountSettingActivity.Companion,
    val activity: AccountSettingActivity,
) : AndroidInjector<Any> {

  /**
   * Cached, so the InvitationInputModeProvider built on the first get() is reused by later calls
   * on this injector.
   */
  val accountInteractorProvider: Provider<InvitationInputModeProvider> =
      DoubleCheck.provider(AccountSettingProvider<InvitationInputModeProvider>(this, 0))

  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(AccountSettingProvider<CoroutineScope>(this, 1))

  override fun inject(instance: Any) {
    // The cast throws ClassCastException for any other type. Construction below uses the activity
    // field rather than instance.
    instance as AccountSettingActivity
    instance.androidInjector = appComponent.createDispatchingInjector()

    instance.presenter =
        AccountSettingPresenter(
            activity,
            accountInteractorProvider.get(),
            appComponent.authRepositoryProvider.get(),
            appComponent.userUseCaseProvider.get(),
            IconUseCase(),
            BackgroundUseCase(),
            coroutineScopeProvider.get(),
            appComponent.tracker(),
        )
    instance.cameraImageLocalDataSource = TemporaryCameraImageStore(appComponent.defaultPreferencesProvider.get())
    instance.imageLoader = appComponent.imageLoaderProvider.get()
    // AccountSettingInitializationActionCreator
    val initializationClient = appComponent.apiClientProvider.get()
    // checkNotNullFromProvides throws NullPointerException if the scope key is null.
    val initializationScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(initializationScope)
    instance.accountSettingInitializationActionCreator =
        AccountSettingInitializationActionCreator(
            Dispatcher(initializationClient, initializationScope),
            coroutineScopeProvider.get(),
            appComponent.apiErrorHandlerProvider.get(),
            appComponent.authRepositoryProvider.get(),
        )
    // BaseViewModels
    val storeClient = appComponent.apiClientProvider.get()
    // The store makes its own client and scope lookups, separate from the ones used for the action
    // creator.
    val dispatcherScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(dispatcherScope)
    val storeDispatcher = Dispatcher(storeClient, dispatcherScope)
    val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(storeScope)
    // The lambda's result is cast to AccountSettingStore, so a factory that returns another type
    // throws ClassCastException when the store is created.
    instance.accountSettingInitializationStateStore =
        BaseViewModel.Factory(storeDispatcher, storeScope)
            .create(activity, AccountSettingStore::class) { dispatcher, id ->
              ScreenInstanceFactory.factory(dispatcher, id) as AccountSettingStore
            }
  }

  // The index selects which binding this provider creates.
  @Suppress("UNCHECKED_CAST")
  class AccountSettingProvider<T>(
      val injector: AccountSettingActivityInjector,
      val i: Int,
  ) : Provider<T> {

    override fun get(): T {
      // Index 0 gives InvitationInputModeProvider and index 1 the activity's lifecycleScope. The
      // cast to T is unchecked, and any other index throws AssertionError.
      return when (i) {
        0 -> {
          with(injector) { InvitationInputModeProvider(activity) }
        }
        1 -> {
          with(injector) { activity.lifecycleScope }
        }
        else -> throw AssertionError(i)
      } as
          T
    }
  }
}
