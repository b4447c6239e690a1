package app.di4

import com.welrerio.feature.virtualcard.main.MainFragment
import dagger.android.AndroidInjector
import dialog.IconSuggestDialogHolder
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import virtualcardinit.IconSuggestResolver
import virtualcardinit.OwnerResolver
import virtualcardstore.IconSuggestViewModel
import virtualcardstore.MainViewModelOwner

class MainFragmentInjector(
  val appComponent: AppComponent,
  val fragment: MainFragment,
) : AndroidInjector<Any> {

  override fun inject(instance: Any) {
    injectMainFragment(instance as MainFragment)
  }

  private fun injectMainFragment(instance: MainFragment): MainFragment {
    instance.dispatchingInjector = appComponent.createDispatchingInjector()
    instance.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
    // requireActivity() throws IllegalStateException when the fragment is not attached, so
    // injection must happen while it is attached. This owner is created against the host activity.
    instance.viewModelProvider =
        FluxStore.Factory(Dispatcher(appComponent.apiClientProvider.get(),ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        ), ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        ).create(fragment.requireActivity(), MainViewModelOwner::class, OwnerResolver)
    // This view model uses the fragment's own scope and createForFragment, not the activity's. Its
    // lifetime can therefore differ from the owner above.
    instance.viewModel =
        FluxStore.Factory(Dispatcher(appComponent.apiClientProvider.get(),ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ), ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ).createForFragment(fragment, IconSuggestViewModel::class, IconSuggestResolver)
    instance.dialogHolder =
        IconSuggestDialogHolder(appComponent.dialogContextProvider.get())
    return instance
  }
}
