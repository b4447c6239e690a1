package app.di4

import com.welrerio.feature.companydetail.CompanyDetailStore
import com.welrerio.feature.companydetail.CompanyDetailStoreCreator
import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import api.CompaniesApi
import familiaruser.CompanyFamiliarUserItem
import repository.CompanyRepositoryHolder
import companydetail.action.CompanyFamiliarUsersFetchActionCreator
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import companydetail.ui.UserListAdapter

class CompanyFamiliarUsersActivityInjector(
  val appComponent: AppComponent,
  val builder: CompanyFamiliarUsersActivity.Companion,
  val activity: CompanyFamiliarUsersActivity,
) : AndroidInjector<Any> {

  /**
   * DoubleCheck caches the first value with locking, so every get() on this injector returns the
   * same instance. The number passed to the switching provider picks its branch in get() below.
   */
  val scopeProvider: Provider<ScopeHolder.ActivityScope> =
    DoubleCheck.provider(CompanyFamiliarUsersSwitchingProvider(this, 1))

  /**
   * The store branch reads scopeProvider, so both end up with the same cached scope.
   */
  val storeProvider: Provider<CompanyDetailStore> =
    DoubleCheck.provider(CompanyFamiliarUsersSwitchingProvider(this, 0))

  val executorProvider: Provider<CoroutineScope> =
    DoubleCheck.provider(CompanyFamiliarUsersSwitchingProvider(this, 2))

  val listenerProvider: Provider<UserListAdapter.UserClickListener> =
    DoubleCheck.provider(CompanyFamiliarUsersSwitchingProvider(this, 3))

  val optionsProvider: Provider<UserListAdapter.AdapterSetting> =
    DoubleCheck.provider(CompanyFamiliarUsersSwitchingProvider(this, 4))

  /**
   * Any instance that is not a CompanyFamiliarUsersActivity fails here with a ClassCastException.
   */
  override fun inject(instance: Any) {
    injectCompanyFamiliarUsersActivity(instance as CompanyFamiliarUsersActivity)
  }

  private fun injectCompanyFamiliarUsersActivity(instance: CompanyFamiliarUsersActivity):
      CompanyFamiliarUsersActivity {
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.store = storeProvider.get()
    instance.companyFamiliarUsersFetchActionCreator = CompanyFamiliarUsersFetchActionCreator(Dispatcher(appComponent.apiClientProvider.get(),scopeProvider.get()), executorProvider.get(), appComponent.apiErrorHandlerProvider.get(), CompanyRepositoryHolder(appComponent.retrofitProvider.get().create(CompaniesApi::class.java)), CompanyFamiliarUserItem.FamiliarUserContext(appComponent.contextProvider.get(), listenerProvider.get()))
    instance.adapter = UserListAdapter(listenerProvider.get(), appComponent.userUseCaseProvider.get(), optionsProvider.get())
    instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
    instance.tracker = AppComponent.getActionDispatcher(appComponent)
    return instance
  }

  /**
   * Each id must match one branch of the when. An unknown id throws AssertionError on the first
   * get().
   */
  class CompanyFamiliarUsersSwitchingProvider<T>(
    val injector: CompanyFamiliarUsersActivityInjector,
    val id: Int,
  ) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      // scopeProvider is called twice, but it is cached, so the Dispatcher and the factory receive
      // the same scope.
      0 -> FluxStore.Factory(Dispatcher(injector.appComponent.apiClientProvider.get(),injector.scopeProvider.get()), injector.scopeProvider.get())
          .create(injector.activity, CompanyDetailStore::class, CompanyDetailStoreCreator) as T
      1 -> ScopeHolder.Provider.getOrCreateForActivity(injector.activity).key as T
      // Ids 2 and 3 hand back the activity itself, so it must implement CoroutineScope and
      // UserClickListener. The unchecked cast does not check the type here, so a mismatch fails
      // where the value is used.
      2 -> injector.activity as T
      3 -> injector.activity as T
      4 -> UserListAdapter.AdapterSetting(true) as T
      else -> throw AssertionError(id)
    }

  }
}
