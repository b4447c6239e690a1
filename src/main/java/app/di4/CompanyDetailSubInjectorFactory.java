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
    // The cast fails for anything but CompanyDetailTelvaViaFragment. Each fragment gets a new
    // Companion and its own injector.
    CompanyDetailTelvaViaFragment fragment = (CompanyDetailTelvaViaFragment) instance;
    CompanyDetailTelvaViaFragment.Companion companion = new CompanyDetailTelvaViaFragment.Companion();
    return new CompanyDetailInjector2(component, companion, fragment);
  }
}
