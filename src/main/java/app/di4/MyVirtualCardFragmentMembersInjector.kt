/*
 * Wires a MyVirtualCardFragment. Its ViewModel, store owner and coroutine scope are tied to the
 * fragment, but every Dispatcher and scope comes from the host activity. Because getActivityScope
 * goes through requireActivity, `inject` must run while the fragment is attached, or it throws.
 * createCoreFactory is called three times here, so the card store, the icon store and the action
 * creator each hold a distinct Dispatcher.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import app.dialog.IconTutorialManager
import app.locale.LocaleSetting
import app.flux.Dispatcher
import screeninstance.FluxStore
import app.flux.ScopeHolder
import dagger.internal.Preconditions
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.PresenterFactoryReference
import dagger.android.AndroidInjector
import virtualcard.flux.IconSuggestDialogSettingFetchActionCreator
import virtualcard.store.IconLoadRequestStateStore
import virtualcard.store.MyVirtualCardStore
import androidx.lifecycle.lifecycleScope

class MyVirtualCardFragmentMembersInjector(
    private val appComponent: AppComponent,
    companion: MyVirtualCardFragment.Companion,
    private val fragment: MyVirtualCardFragment
) : AndroidInjector<MyVirtualCardFragment> {
    override fun inject(instance: MyVirtualCardFragment) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // The store is kept in the fragment's own ViewModelStore. The factory is only used when no
        // MyVirtualCardStore exists there yet, so after the fragment is recreated its arguments
        // are discarded.
        instance.myVirtualCardStore = ViewModelProvider(
            fragment.viewModelStore,
            virtualcard3.MyVirtualCardStore.VirtualCardDetailViewModelFactory(
                scope = createCoreFactory(),
                stateFactory = getActivityScope(),
                repository = LocaleSetting(0)
            ),
            fragment.defaultViewModelCreationExtras
        )[MyVirtualCardStore::class]
        instance.imageLoader = appComponent.imageLoaderProvider.get()
        // Uses `createForFragment` with the fragment as owner, unlike the activity injectors, which call
        // `create` with an activity.
        instance.iconLoadRequestStateStore = FluxStore.Factory(createCoreFactory(), getActivityScope())
            .createForFragment(
                fragment,
                IconLoadRequestStateStore::class,
                PresenterFactoryReference.FACTORY
            )
        // Coroutines run in `fragment.lifecycleScope` and end when the fragment's lifecycle is
        // destroyed. API failures go to the component's shared error handler provider.
        instance.virtualCardIconSuggestDialogStateFetchActionCreator = IconSuggestDialogSettingFetchActionCreator(
            dispatcher = createCoreFactory(),
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
            coroutineScope = fragment.lifecycleScope
        )
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
        // Tutorial state is read from and written to the app-wide preferences obtained from the
        // component.
        instance.iconTutorialManager = IconTutorialManager(sharedPreferences = appComponent.appPreferencesProvider.get())
    }

    private fun createCoreFactory(): Dispatcher = Dispatcher(
        appComponent.apiClientProvider.get(),
        getActivityScope()
    )

    /**
     * `requireActivity` throws IllegalStateException when the fragment is detached. The null check
     * then guards the scope itself.
     */
    private fun getActivityScope(): app.flux.ActivityScope {
        val requireActivity = fragment.requireActivity()
        return ScopeHolder.of(requireActivity).activityScope.also { Preconditions.checkNotNull(it) }
    }
}
