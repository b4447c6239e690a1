/*
 * On each inject call, sets a PhoneStateReceiver's localDataSource from the component's provider
 * and its accountRepository from createDzAnalytics.
 */
package app.di4;

import com.welrerio.feature.incomingcalldisplay.PhoneStateReceiver;

public final class PhoneStateReceiverMembersInjector implements dagger.android.AndroidInjector {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public PhoneStateReceiverMembersInjector(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Fails with ClassCastException for any other type.
    PhoneStateReceiver phoneStateReceiver = (PhoneStateReceiver) instance;
    phoneStateReceiver.localDataSource = component.localDataSourceProvider.get();
    phoneStateReceiver.accountRepository = component.createDzAnalytics();
  }
}
