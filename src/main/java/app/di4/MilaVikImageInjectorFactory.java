/*
 * Creates a MilaVikImageActivityInjector for a MilaVikImageActivity from the shared AppComponent
 * and a MilaVikImageActivity.Placeholder.
 */
package app.di4;

import com.welrerio.feature.importbizcardimage.MilaVikImageActivity;

public final class MilaVikImageInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public MilaVikImageInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Any other type makes this cast throw ClassCastException.
    MilaVikImageActivity activity = (MilaVikImageActivity) instance;
    // A new Placeholder is made on every call, unlike the static Companion objects other factories
    // pass.
    MilaVikImageActivity.Placeholder placeholder = new MilaVikImageActivity.Placeholder();
    return new MilaVikImageActivityInjector(component, placeholder, activity);
  }
}
