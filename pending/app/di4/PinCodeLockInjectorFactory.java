package app.di4;

import com.welrerio.feature.privacysetting.PinCodeLockActivity;

public final class PinCodeLockInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public PinCodeLockInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast fails fast on other types. An injector with its own placeholder is created for each
    // activity.
    PinCodeLockActivity activity = (PinCodeLockActivity) instance;
    PinCodeLockActivity.Companion placeholder = PinCodeLockActivity.Companion;
    return new PinCodeLockInjector(component, placeholder, activity);
  }
}
