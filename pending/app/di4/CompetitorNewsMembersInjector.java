/*
 * Fills a CompetitorNewsBroadcastReceiver's store and tracker on each inject call, taking both
 * through static AppComponent factory methods.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.competitornews.CompetitorNewsBroadcastReceiver;

public final class CompetitorNewsMembersInjector implements dagger.android.AndroidInjector {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CompetitorNewsMembersInjector(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Anything other than a CompetitorNewsBroadcastReceiver makes this cast throw
    // ClassCastException.
    CompetitorNewsBroadcastReceiver competitorNewsBroadcastReceiver = (CompetitorNewsBroadcastReceiver) instance;
    competitorNewsBroadcastReceiver.store = AppComponent.createStore(component);
    competitorNewsBroadcastReceiver.tracker = AppComponent.createActionDispatcher(component);
  }
}
