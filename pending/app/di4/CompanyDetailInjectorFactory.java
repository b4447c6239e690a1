package app.di4;

import com.welrerio.feature.companydetail.CompanyDetailActivity;

public final class CompanyDetailInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CompanyDetailInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Each activity gets its own injector, with the Companion as the module. Any other type makes the cast throw.
    CompanyDetailActivity activity = (CompanyDetailActivity) instance;
    CompanyDetailActivity.IntentFactory companion = CompanyDetailActivity.IntentFactory;
    return new CompanyDetailInjector(component, companion, activity);
  }
}
