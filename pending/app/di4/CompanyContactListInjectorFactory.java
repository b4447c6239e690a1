package app.di4;

import com.welrerio.feature.companydetail.CompanyContactListActivity;

public final class CompanyContactListInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CompanyContactListInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast fails with ClassCastException for anything but CompanyContactListActivity. Each
    // call makes a new injector, with the Companion as the module.
    CompanyContactListActivity activity = (CompanyContactListActivity) instance;
    CompanyContactListActivity.Companion placeholder = CompanyContactListActivity.Companion;
    return new CompanyContactListActivitySubcomponentImpl(component, placeholder, activity);
  }
}
