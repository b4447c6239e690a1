package app.di4;

import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment;

public final class CompanyDetailSubInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CompanyDetailSubInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast fails for anything but CompanyDetailTelvaViaFragment. Each fragment gets its own
    // injector, with the Companion as the module.
    CompanyDetailTelvaViaFragment fragment = (CompanyDetailTelvaViaFragment) instance;
    CompanyDetailTelvaViaFragment.Companion companion = CompanyDetailTelvaViaFragment.Companion;
    return new CompanyDetailInjector2(component, companion, fragment);
  }
}
