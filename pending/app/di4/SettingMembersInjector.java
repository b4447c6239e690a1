/*
 * Injects a SettingHost with a dispatching injector and a PresenterImpl. The presenter comes from
 * the nested SettingDependencyProvider, which draws seven dependencies from the AppComponent and
 * is wrapped once in the constructor with SingleCachedProvider.wrap.
 */
package app.di4;

public final class SettingMembersInjector implements dagger.android.AndroidInjector {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public final javax.inject.Provider<screens.PresenterImpl> provider;

  public SettingMembersInjector(AppComponent appComponent) {
    // Running this before component is assigned works because the provider captures the
    // appComponent argument, not the field.
    provider = provision.SingleCachedProvider.wrap(new SettingDependencyProvider<>(appComponent));
    this.component = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    screens.SettingHost settingHost = (screens.SettingHost) instance;
    settingHost.dispatchingInjector = component.createDispatchingInjector();
    settingHost.presenter = provider.get();
  }

  public static final class SettingDependencyProvider<T> implements javax.inject.Provider<T> {
    public final AppComponent component;

    @Override
    public final T get() {
      // Each direct get builds a new PresenterImpl; any reuse depends on the wrapper set up in the
      // SettingMembersInjector constructor.
      return (T) new screens.PresenterImpl(component.appPreferencesProvider.get(), component.meRepositoryProvider.get(), component.navigatorProvider.get(), component.preferencesProvider.get(), component.analyticsProvider.get(), component.createDeviceAuthSource(), component.apiClientProvider.get());
    }

    public SettingDependencyProvider(AppComponent appComponent) {
      this.component = appComponent;
    }
  }

}
