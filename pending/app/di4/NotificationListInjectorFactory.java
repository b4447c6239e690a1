package app.di4;

import com.welrerio.feature.notification.NotificationListActivity;

public final class NotificationListInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public NotificationListInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // ClassCastException for anything else. Every call builds a fresh placeholder and an injector
    // bound to this activity.
    NotificationListActivity activity = (NotificationListActivity) instance;
    NotificationListActivity.Placeholder placeholder = new NotificationListActivity.Placeholder();
    return new NotificationListActivityInjector(component, placeholder, activity);
  }
}
