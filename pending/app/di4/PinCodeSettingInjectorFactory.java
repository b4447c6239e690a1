package app.di4;

import com.welrerio.feature.privacysetting.PinCodeSettingActivity;

public final class PinCodeSettingInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public PinCodeSettingInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Each activity gets a fresh placeholder and injector. Any other type makes the cast throw
    // ClassCastException.
    PinCodeSettingActivity activity = (PinCodeSettingActivity) instance;
    PinCodeSettingActivity.Companion placeholder = PinCodeSettingActivity.Companion;
    return new PinCodeSettingMembersInjector(component, placeholder, activity);
  }
}
