package app.di4

import actions.SharingSettingsActionCreator
import actions.TrackerActionCreator
import androidx.lifecycle.ViewModelProvider
import com.welrerio.feature.virtualcard.main.zenvetro.url.ShareSettingsStoreFactory
import com.welrerio.feature.virtualcard.main.zenvetro.url.SharingSettingsStoreFactory
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlShareConfirmStoreFactory
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import flux.StateStore
import dagger.internal.Preconditions as NullGuard
import app.virtualcard.sharing.SharingState
import app.virtualcard.urlsharing.InitializeUrlShareConfirmActionCreator
import app.virtualcard.urlsharing.ReceivedOwnNotificationActionCreator
import app.virtualcard.urlsharing.RepliedNotificationActionCreator
import app.virtualcard.urlsharing.SecurityNotificationActionCreator
import urlsharing.ShareSettingsLoadActionCreator
import urlsharing.ShareSettingsStore
import app.virtualcard.urlsharing.SharingSettingLabels
import urlsharing.SharingSettingsStore
import app.virtualcard.urlsharing.UrlShareConfirmStore
import urlsharing.UrlSharingSettingViewModel

class UrlSharingSettingFragmentInjector constructor(
  val component: AppComponent,
  factory: UrlSharingSecurityAndNotificationSettingFragment.Companion,
  val fragment: UrlSharingSecurityAndNotificationSettingFragment
) : AndroidInjector<Any> {
  /**
   * Every dependency is built from the constructor's `fragment`, while `instance` is only cast and
   * filled. A wrong type fails the cast with ClassCastException.
   */
  override fun inject(instance: Any) {
    val binding = instance as UrlSharingSecurityAndNotificationSettingFragment
    binding.androidInjector = component.createDispatchingInjector()
    binding.initializeUrlShareConfirmActionCreator =
      InitializeUrlShareConfirmActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.sharingSettingsActionCreator =
      SharingSettingsActionCreator(createDispatcher())
    binding.trackerActionCreator =
      TrackerActionCreator(createDispatcher())
    // ViewModelProvider returns the ViewModel the fragment already holds, if there is one. The
    // factory, and with it the fresh SharingState, is used only when none exists, so re-injection
    // keeps the existing ViewModel and its state.
    binding.viewModel = ViewModelProvider(fragment,
        UrlSharingSettingViewModel.Factory(createDispatcher(), createScope(),
            SharingState())).get(UrlSharingSettingViewModel::class.java)
    binding.urlShareConfirmStore = FluxStore.Factory(createDispatcher(), createScope())
        .createIn(fragment, UrlShareConfirmStore::class, UrlShareConfirmStoreFactory)
    // This handler is fetched once and used only by the load action creator. The other action
    // creators each call the provider themselves.
    val apiErrorHandler = component.apiErrorHandlerProvider.get()
    binding.shareSettingsLoadActionCreator =
      ShareSettingsLoadActionCreator(createDispatcher(),
          component.virtualCardRepositoryProvider.get(), fragment,
          apiErrorHandler)
    binding.shareSettingsStore = StateStore.Factory(createDispatcher(), createScope())
        .createIn(fragment, ShareSettingsStore::class, ShareSettingsStoreFactory)
    binding.securityNotificationActionCreator =
      SecurityNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.receivedOwnNotificationActionCreator =
      ReceivedOwnNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.repliedNotificationActionCreator =
      RepliedNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.sharingSettingsStore = FluxStore.Factory(createDispatcher(), createScope())
        .createIn(fragment, SharingSettingsStore::class, SharingSettingsStoreFactory)
    binding.sharingSettingLabels = SharingSettingLabels(component.contextProvider.get())
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  /**
   * Each call creates a separate Dispatcher. The action creators, the stores and the ViewModel
   * factory therefore never share one.
   */
  fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  fun createScope() = ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { NullGuard.checkNotNull(it) }
}
