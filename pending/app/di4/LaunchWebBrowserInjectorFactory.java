package app.di4;

import com.welrerio.feature.dispatch.LaunchWebBrowserActivity;

public final class LaunchWebBrowserInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public LaunchWebBrowserInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // ClassCastException if handed anything else. Each call passes the Companion as the module and builds its own
    // injector for that activity.
    LaunchWebBrowserActivity activity = (LaunchWebBrowserActivity) instance;
    LaunchWebBrowserActivity.Companion placeholder = LaunchWebBrowserActivity.Companion;
    return new LaunchWebBrowserActivitySubcomponentImpl(component, placeholder, activity);
  }
}
