package app.di4;

import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment;

public final class NewRegistrationInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public NewRegistrationInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Works per fragment: each call passes the Companion as the module to an injector bound to the given
    // NewRegistrationFragment.
    NewRegistrationFragment fragment = (NewRegistrationFragment) instance;
    NewRegistrationFragment.Companion placeholder = NewRegistrationFragment.Companion;
    return new NewRegistrationFragmentSubcomponentImpl(component, placeholder, fragment);
  }
}
