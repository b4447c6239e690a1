/*
 * Creates injectors for two targets chosen by the $id fixed at construction: 0 gives a
 * CompetitorNewsMembersInjector for a CompetitorNewsBroadcastReceiver, and any other value gives a
 * PresenterBindingInjector for a PresenterBindingHost.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.competitornews.CompetitorNewsBroadcastReceiver;

public final class CompetitorNewsInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  // CHECKSTYLE:OFF
  public final int $id;
  // CHECKSTYLE:ON

  public CompetitorNewsInjectorFactory(AppComponent appComponent, int $id2) {
    this.$id = $id2;
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    switch ($id) {
      case 0: {
        // The instance must match the chosen type or this cast throws ClassCastException. Both
        // injectors are built from the component alone.
        CompetitorNewsBroadcastReceiver receiver = (CompetitorNewsBroadcastReceiver) instance;
        return new CompetitorNewsMembersInjector(component);
      }
      default: {
        screens.PresenterBindingHost presenterBindingHost = (screens.PresenterBindingHost) instance;
        return new PresenterBindingInjector(component);
      }
    }
  }
}
