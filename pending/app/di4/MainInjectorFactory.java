/*
 * Creates a MainActivityInjector for a MainActivity from the shared AppComponent and a
 * MainActivity.Placeholder made new on each call.
 */
package app.di4;

import com.welrerio.feature.main.MainActivity;

public final class MainInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public MainInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Other types make this cast throw ClassCastException.
    MainActivity activity = (MainActivity) instance;
    MainActivity.Placeholder placeholder = new MainActivity.Placeholder();
    return new MainActivityInjector(component, placeholder, activity);
  }
}
