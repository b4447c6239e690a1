/*
 * Injects an AdvancedSearchSelectOwnerActivity with a dispatching injector, a new ItemMapper
 * presenter and an image loader, all taken from the shared AppComponent. The Scope given to the
 * presenter is read from the activity's scopeLazy by the nested AdvancedSearchScopeProvider, which
 * is wrapped in DoubleCheck. Both the presenter and the Scope use the activity bound at
 * construction, not the instance passed to inject.
 */
package app.di4;

import app.callbacks2.ItemMapper;
import com.welrerio.domain.constant.Scope;
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity;

public final class AdvancedSearchSelectOwnerMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public final javax.inject.Provider<Scope> scopeProvider;

  public final AdvancedSearchSelectOwnerActivity activity;

  public final AdvancedSearchSelectOwnerActivity.Companion builder;

  public AdvancedSearchSelectOwnerMembersInjector(AppComponent appComponent, AdvancedSearchSelectOwnerActivity.Companion companion, AdvancedSearchSelectOwnerActivity advancedSearchSelectOwnerActivity) {
    this.component = appComponent;
    this.activity = advancedSearchSelectOwnerActivity;
    this.builder = companion;
    // DoubleCheck caches the first Scope, so later inject calls on this injector reuse it instead
    // of reading scopeLazy again.
    this.scopeProvider = dagger.internal.DoubleCheck.provider(new AdvancedSearchScopeProvider<>(this));
  }

  @Override
  public final void inject(Object instance) {
    AdvancedSearchSelectOwnerActivity selectOwnerActivity = (AdvancedSearchSelectOwnerActivity) instance;
    selectOwnerActivity.dispatchingInjector = component.createDispatchingInjector();
    // The ItemMapper is built around the bound activity field, not the cast argument, and its
    // Scope comes from the cached provider.
    selectOwnerActivity.presenter = new ItemMapper(activity, scopeProvider.get(), component.createDebugStorage(), component.meRepositoryProvider.get(), AppComponent.createHandler(component), AppComponent.createLogoutHandler(component));
    selectOwnerActivity.imageLoader = component.ownerImageLoaderProvider.get();
  }

  public static final class AdvancedSearchScopeProvider<T> implements javax.inject.Provider<T> {
    public final AdvancedSearchSelectOwnerMembersInjector owner;

    @Override
    public final T get() {
      AdvancedSearchSelectOwnerActivity.Companion builder = owner.builder;
      Scope value = (Scope) owner.activity.scopeLazy.getValue();
      // A null from scopeLazy throws here, so it is never cached or passed to the presenter.
      dagger.internal.Preconditions.checkNotNullFromProvides(value);
      return (T) value;
    }

    public AdvancedSearchScopeProvider(AdvancedSearchSelectOwnerMembersInjector advancedSearchSelectOwnerMembersInjector) {
      this.owner = advancedSearchSelectOwnerMembersInjector;
    }
  }

}
