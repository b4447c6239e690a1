/*
 * Returns a new PhoneStateReceiverMembersInjector for each PhoneStateReceiver. The injector takes
 * only the AppComponent, not the receiver.
 */
package app.di4;

import com.welrerio.feature.incomingcalldisplay.PhoneStateReceiver;

public final class PhoneStateReceiverInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public PhoneStateReceiverInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast throws ClassCastException for any other type.
    PhoneStateReceiver receiver = (PhoneStateReceiver) instance;
    return new PhoneStateReceiverMembersInjector(component);
  }
}
