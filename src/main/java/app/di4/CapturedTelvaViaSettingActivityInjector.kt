/*
 * Injects CapturedTelvaViaSettingActivity with its presenter, tutorial manager, navigation
 * helpers, image uploader and SendCapturedTelvaViaStore. Three providers share one indexed
 * CapturedSettingProvider. The input source and coroutine scope are memoized with DoubleCheck, and
 * the tutorial manager with SingleCheck. Flux pieces get a Dispatcher made from an API client and
 * the activity's scope key. The store is fetched through the activity's ViewModelStore, so an
 * existing instance is reused across injections.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import cyletix.flux.SendCapturedTelvaViaActionCreator
import cyletix.flux.SendCapturedTelvaViaNavigator
import cyletix.flux.SendCapturedTelvaViaStore
import app.onboarding.TutorialManager
import app.capture.setting.CapturedTelvaViaSettingPresenter
import dagger.internal.Preconditions
import app.flux.Dispatcher
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import dagger.internal.SingleCheck
import com.welrerio.domain.constant.InputSource
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import dagger.android.AndroidInjector
import kotlinx.coroutines.CoroutineScope

class CapturedTelvaViaSettingActivityInjector(
    val appComponent: AppComponent,
    val placeHolder: CapturedTelvaViaSettingActivity.Companion,
    val activity: CapturedTelvaViaSettingActivity,
) : AndroidInjector<Any> {

  /**
   * Index 0 reads activity.inputSource on the first get(), not at construction, and
   * requireProvided checks it before it is returned.
   */
  val inputSourceProvider: Provider<InputSource> =
      DoubleCheck.provider(
          CapturedSettingProvider<InputSource>(appComponent, this, 0))
  /**
   * SingleCheck memoizes without locking, so concurrent first calls may build more than one
   * TutorialManager.
   */
  val telvaViaProvider: Provider<TutorialManager> =
      SingleCheck.provider(
          CapturedSettingProvider<TutorialManager>(appComponent, this, 1))
  /**
   * Cached, so the uploader gets a single scope instance from index 2 for the life of this
   * injector.
   */
  val settingsProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(
          CapturedSettingProvider<CoroutineScope>(appComponent, this, 2))

  override fun inject(instance: Any) {
    // The cast throws ClassCastException for any other type.
    instance as CapturedTelvaViaSettingActivity
    instance.androidInjector = appComponent.createDispatchingInjector()

    // captureViewModel is read separately here, for the presenter and for the uploader below.
    instance.captureViewModel = AppComponent.captureViewModel(appComponent)
    // Main presenter
    instance.presenter =
        CapturedTelvaViaSettingPresenter(
            activity,
            AppComponent.captureViewModel(appComponent),
            inputSourceProvider.get(),
            appComponent.meRepositoryProvider.get(),
            appComponent.paymentAccountStoreProvider.get(),
            appComponent.preferencesStoreProvider.get(),
            appComponent.helpHolderProvider.get(),
            appComponent.apiErrorMessageHandlerProvider.get(),
            appComponent.forceLogoutHandlerProvider.get(),
            AppComponent.getActionDispatcher(appComponent),
        )
    instance.tutorialManager = telvaViaProvider.get()
    // The Navigator, IntentFactory and FeatureFlagRepository are created fresh on each inject.
    instance.screenNavigator = navigation.Navigator()
    instance.inputLanguageModuleRouter = app.navigation.IntentFactory(activity)
    instance.moduleRouter = AppComponent.legacyModuleRouter(appComponent)
    instance.featureFlagRepository = featureflag.FeatureFlagRepository()
    val sendClient = appComponent.apiClientProvider.get()
    val sendScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    // checkNotNullFromProvides throws NullPointerException if the activity's scope key is null.
    Preconditions.checkNotNullFromProvides(sendScope)
    instance.imageUploader =
        SendCapturedTelvaViaActionCreator(
            Dispatcher(sendClient, sendScope),
            settingsProvider.get(),
            AppComponent.captureViewModel(appComponent),
            appComponent.meRepositoryProvider.get(),
            AppComponent.getActionDispatcher(appComponent),
            appComponent.telvaViaUseCaseProvider.get(),
            appComponent.telvaViaLocalCacheProvider.get(),
            appComponent.cacheSettingPreferencesProvider.get(),
        )
    // The client and scope key are looked up again rather than reusing sendClient and sendScope.
    val storeClient = appComponent.apiClientProvider.get()
    val dispatcherScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(dispatcherScope)
    val storeDispatcher = Dispatcher(storeClient, dispatcherScope)
    val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(storeScope)
    // A new factory and navigator are built on every inject. They are only used when the
    // ViewModelStore has no SendCapturedTelvaViaStore yet.
    val storeFactory =
        SendCapturedTelvaViaStore.Factory(
            storeDispatcher,
            storeScope,
            SendCapturedTelvaViaNavigator(),
        )
    // Indexing by the store's class looks the store up by class in the activity's ViewModelStore,
    // passing the activity's creation extras to the factory.
    instance.capturedTelvaViaSettingStore =
        ViewModelProvider(
            activity.viewModelStore,
            storeFactory,
            activity.defaultViewModelCreationExtras,
        )[SendCapturedTelvaViaStore::class]
  }

  // The index selects which binding this provider creates.
  @Suppress("UNCHECKED_CAST")
  class CapturedSettingProvider<T>(
      val appComponent: AppComponent,
      val injector: CapturedTelvaViaSettingActivityInjector,
      val i: Int,
  ) : Provider<T> {

    /**
     * Indices: 0 input source, 1 the tutorial manager, 2 CoroutineScope. The cast to T is
     * unchecked, and an unknown index throws AssertionError.
     */
    override fun get(): T {
      return when (i) {
        0 -> {
          val inputSource = injector.activity.inputSource.value
          // This throws NullPointerException if the activity's inputSource value is null. The
          // value must therefore be set before inject runs, because the presenter calls
          // inputSourceProvider.get().
          Preconditions.checkNotNullFromProvides(inputSource)
          inputSource
        }
        1 -> {
          // with(appComponent) resolves the repository and the provider on the component.
          with(appComponent) {
            TutorialManager(
                injector.activity,
                createCompanySettingRepository(),
                cacheSettingPreferencesProvider.get(),
            )
          }
        }
        2 -> {
          with(injector) { activity }
        }
        else -> throw AssertionError(i)
      } as
          T
    }
  }
}
