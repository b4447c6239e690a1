/*
 * Builds a CallActivityInjector for a CallActivity from the shared AppComponent, the CallActivity
 * Companion and a ViewFinder.
 */
package app.di4;

import com.welrerio.feature.call.CallActivity;

public final class CallActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CallActivityInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Any other instance type makes this cast throw ClassCastException.
    CallActivity activity = (CallActivity) instance;
    CallActivity.Companion callActivityPlaceholder = CallActivity.Companion;
    // A fresh ViewFinder is made on every create call, so injectors never share one.
    viewfinder.ViewFinder viewFinder = new viewfinder.ViewFinder(16);
    return new CallActivityInjector(component, callActivityPlaceholder, viewFinder, activity);
  }
}
