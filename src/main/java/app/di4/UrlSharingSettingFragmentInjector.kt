/*
 * Wires the URL sharing security and notification setting fragment with initialize, toggle and
 * notification action creators, three fragment-scoped stores, an activity-level view model, a
 * label helper and a tracker. Each action creator gets the API error handler, a new Dispatcher,
 * the fragment and the virtual card repository. Fragment stores and their dispatchers use the
 * fragment's scope key. The view model uses the activity's key, so its state lives at activity
 * level rather than with this fragment.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceEventStore
import dagger.internal.Preconditions
import app.virtualcard.sharing.SubjectsReducer
import app.virtualcard.urlsharing.InitializeUrlShareConfirmActionCreator
import app.virtualcard.urlsharing.NotificationSettingStore
import app.virtualcard.urlsharing.ReceivedOwnNotificationActionCreator
import app.virtualcard.urlsharing.RepliedNotificationActionCreator
import app.virtualcard.urlsharing.SecurityNotificationActionCreator
import app.virtualcard.urlsharing.ShareConfirmViewModel
import app.virtualcard.urlsharing.SharingSettingLabels
import app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator
import app.virtualcard.urlsharing.ToggleUrlStore
import app.virtualcard.urlsharing.UrlShareConfirmStore

class UrlSharingSettingFragmentInjector constructor(
  val component: AppComponent,
  factory: UrlSharingSecurityAndNotificationSettingFragment.Companion,
  val fragment: UrlSharingSecurityAndNotificationSettingFragment
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    val binding = instance as UrlSharingSecurityAndNotificationSettingFragment
    binding.androidInjector = component.createDispatchingInjector()
    binding.initializeActionCreator =
      InitializeUrlShareConfirmActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    // ViewModelProvider returns the store the activity already holds, if there is one; the sharing
    // subjects are the activity's, shared with the screens around this one.
    val activityScope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
    // requireActivity throws IllegalStateException when the fragment is not attached. The factory,
    // and the Dispatcher built for it, are used only when the activity holds no
    // ShareConfirmViewModel yet. Otherwise the existing instance is returned and they are dropped.
    binding.uiStore = ViewModelProvider(fragment.requireActivity(),
        ShareConfirmViewModel.ShareConfirmViewModelFactory(
            Dispatcher(component.apiClientProvider.get(), activityScope), activityScope,
            SubjectsReducer())).get(ShareConfirmViewModel::class.java)
    binding.initializationStateStore = FluxStore.Factory(createDispatcher(), createScope())
        .createForFragment(fragment, UrlShareConfirmStore::class, ::UrlShareConfirmStore)
    binding.sharingCase =
      ToggleUrlAvailabilityActionCreator(createDispatcher(),
          component.virtualCardRepositoryProvider.get(), fragment,
          component.apiErrorHandlerProvider.get())
    // The toggle event store comes from ScreenInstanceEventStore.Factory rather than
    // FluxStore.Factory, with the same fragment scope and a new Dispatcher.
    binding.toggleUrlShareEventStore = ScreenInstanceEventStore.Factory(createDispatcher(), createScope())
        .getOrCreateForFragment(fragment, ToggleUrlStore::class, ::ToggleUrlStore)
    // SecurityNotificationActionCreator, ReceivedOwnNotificationActionCreator and
    // RepliedNotificationActionCreator take identical arguments. Each receives its own Dispatcher,
    // but all of them dispatch under the fragment scope key.
    binding.shareUseCase =
      SecurityNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.notificationStore =
      ReceivedOwnNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.sharingNotificationCase =
      RepliedNotificationActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), fragment,
          component.virtualCardRepositoryProvider.get())
    binding.notificationSettingStateStore = FluxStore.Factory(createDispatcher(), createScope())
        .createForFragment(fragment, NotificationSettingStore::class, ::NotificationSettingStore)
    binding.parser = SharingSettingLabels(component.contextProvider.get())
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  /**
   * Used for every fragment-level Dispatcher and store here; checkNotNull throws
   * NullPointerException if the fragment's scope key is null.
   */
  fun createScope() = ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNull(it) }
}
