package app.di4

import app.dialog.IconTutorialManager
import com.welrerio.feature.virtualcard.main.MainFragment
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import virtualcard.flux.IconSuggestDialogSettingStore
import virtualcard.flux.InitializeMainStore

class MainFragmentInjector(
  val appComponent: AppComponent,
  val fragment: MainFragment,
) : AndroidInjector<Any> {

  override fun inject(instance: Any) {
    injectMainFragment(instance as MainFragment)
  }

  private fun injectMainFragment(instance: MainFragment): MainFragment {
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.tracker = AppComponent.getActionDispatcher(appComponent)
    // requireActivity() throws IllegalStateException when the fragment is not attached, so
    // injection must happen while it is attached. This store is created against the host activity.
    instance.sendStore =
        FluxStore.Factory(Dispatcher(appComponent.apiClientProvider.get(),ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        ), ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        ).create(fragment.requireActivity(), InitializeMainStore::class, ::InitializeMainStore)
    // This store uses the fragment's own scope and createForFragment, not the activity's. Its
    // lifetime can therefore differ from the store above.
    instance.virtualCardIconSuggestDialogStateStore =
        FluxStore.Factory(Dispatcher(appComponent.apiClientProvider.get(),ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ), ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ).createForFragment(fragment, IconSuggestDialogSettingStore::class, ::IconSuggestDialogSettingStore)
    instance.iconTutorialManager =
        IconTutorialManager(appComponent.appPreferencesProvider.get())
    return instance
  }
}
