package app.di4

import app.callbacks2.AdvancedSearchDelegate
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import com.tbruyelle.rxpermissions2.RxPermissions as InvitationInputModeProvider
import javax.inject.Provider

class AdvancedSearchActivityInjector constructor(
  val component: AppComponent,
  val factory: AdvancedSearchActivity.Companion,
  val activity: AdvancedSearchActivity
) : AndroidInjector<Any> {
  /**
   * DoubleCheck memoizes this provider, so every get() returns the one InvitationInputModeProvider
   * built for this activity.
   */
  val presenterProvider: Provider<InvitationInputModeProvider> =
      DoubleCheck.provider(AdvancedSearchProvider<InvitationInputModeProvider>())

  override fun inject(instance: Any) {
    val binding = instance as AdvancedSearchActivity
    binding.androidInjector = component.createDispatchingInjector()
    // A new tracker is created on each inject rather than cached.
    binding.presenter =
      AdvancedSearchDelegate(activity, presenterProvider.get(), AppComponent.getActionDispatcher(component))
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  @Suppress("UNCHECKED_CAST")
  inner class AdvancedSearchProvider<T : Any> : Provider<T> {
    override fun get(): T = InvitationInputModeProvider(activity) as T
  }
}
