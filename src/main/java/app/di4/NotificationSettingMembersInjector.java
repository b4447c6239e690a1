package app.di4;

import com.welrerio.legacy.presentation.setting.NotificationSettingActivity;
import dagger.android.AndroidInjector;
import app.analytics.event.Tracker;
import app.settings3.AppSettingsHolder;
import com.welrerio.legacy.presentation.setting.GlobalComponent;
import com.welrerio.legacy.presentation.setting.SettingAnalytics;
import settings.NotificationSettingPresenter;

/**
 * Injects a NotificationSettingActivity, building its presenter from the activity captured at
 * creation.
 */
public final class NotificationSettingMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final NotificationSettingActivity activity;

    public NotificationSettingMembersInjector(final AppComponent component, final NotificationSettingActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public final void inject(final Object target) {
        final NotificationSettingActivity activity = (NotificationSettingActivity) target;

        activity.androidInjector = component.createDispatchingInjector();
        // A new presenter is built on every inject call, on the account repository and the app's
        // tracker; the settings screens' global holders (read by SettingAnalytics and the
        // presenters' lazy fallbacks) take the same.
        final AppSettingsHolder settingsHolder = new AppSettingsHolder(component.accountRepositoryProvider.get());
        final Tracker tracker = AppComponent.createMixpanelTracker(component);
        GlobalComponent.INSTANCE.setAppSettingsHolder(settingsHolder);
        GlobalComponent.INSTANCE.setAnaviTracker(tracker);
        activity.presenter = new NotificationSettingPresenter(settingsHolder, activity, SettingAnalytics.INSTANCE, tracker);
    }
}
