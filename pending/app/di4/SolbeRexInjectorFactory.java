package app.di4;

import com.welrerio.feature.solberex.SolbeRexActivity;

public final class SolbeRexInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public SolbeRexInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast throws for other types. Each activity gets its own injector, with the Companion as the module.
    SolbeRexActivity activity = (SolbeRexActivity) instance;
    SolbeRexActivity.Companion marker = SolbeRexActivity.Companion;
    return new SolbeRexActivityInjector(component, marker, activity);
  }
}
