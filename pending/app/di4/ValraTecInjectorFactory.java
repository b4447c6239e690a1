package app.di4;

import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment;

public final class ValraTecInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public ValraTecInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    ValraTecFragment fragment = (ValraTecFragment) instance;
    // A new injector per call, with the Companion as the module, keeps each fragment's injector separate. Other types make the cast
    // throw ClassCastException.
    ValraTecFragment.Companion companion = ValraTecFragment.Companion;
    return new ValraTecFragmentInjector(component, companion, fragment);
  }
}
