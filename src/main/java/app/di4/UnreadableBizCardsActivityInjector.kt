/*
 * Fills an UnreadableBizCardsActivity with a list adapter and a presenter. The adapter's click
 * listener is the activity itself, obtained through a DoubleCheck provider. The presenter takes
 * the activity plus four services from the app component. Nothing here is bound to an activity
 * scope.
 */
package app.di4

import app.setting.UnreadableBizCardsHost
import com.welrerio.legacy.presentation.setting.UnreadableTelvaViaAdapter
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider

class UnreadableBizCardsActivityInjector constructor(
    val appComponent: AppComponent,
    val moduleFactory: UnreadableBizCardsActivity.Placeholder,
    val activity: UnreadableBizCardsActivity
) : AndroidInjector<Any> {
  /**
   * Memoised: the first get casts the activity, and later gets return the same object.
   */
  val adapterProvider: Provider<UnreadableTelvaViaAdapter.TelvaViaClickListener> =
      DoubleCheck.provider(SwitchingProvider<UnreadableTelvaViaAdapter.TelvaViaClickListener>(this))

  override fun inject(instance: Any) {
    // Any argument that is not an UnreadableBizCardsActivity throws ClassCastException.
    injectUnreadableBizCardsActivity(instance as UnreadableBizCardsActivity)
  }

  private fun injectUnreadableBizCardsActivity(instance: UnreadableBizCardsActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // Images for the list items come from the shared image loader provider.
    instance.adapter = UnreadableTelvaViaAdapter(adapterProvider.get(), appComponent.imageLoaderProvider.get())
    instance.presenter = UnreadableBizCardsHost(activity, appComponent.telvaViaUseCaseProvider.get(),
        appComponent.callSettingsRepositoryProvider.get(),
        appComponent.apiErrorMessageHandlerProvider.get(),
        appComponent.forceLogoutHandlerProvider.get())
  }

  class SwitchingProvider<T : Any?> constructor(
    val injector: UnreadableBizCardsActivityInjector
  ) : Provider<T> {
    // The activity itself serves as the click listener.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return injector.activity as T
    }
  }
}
