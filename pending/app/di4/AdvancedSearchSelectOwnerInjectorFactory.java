package app.di4;

import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity;

public final class AdvancedSearchSelectOwnerInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public AdvancedSearchSelectOwnerInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    AdvancedSearchSelectOwnerActivity activity = (AdvancedSearchSelectOwnerActivity) instance;
    // Each call builds its own injector, with the activity's Companion as the module, so injectors
    // built for different activities never share one.
    AdvancedSearchSelectOwnerActivity.Companion companion = AdvancedSearchSelectOwnerActivity.Companion;
    return new AdvancedSearchSelectOwnerMembersInjector(component, companion, activity);
  }
}
