package app.di4;

import com.welrerio.legacy.presentation.setting.NotificationSettingActivity;
import dagger.android.AndroidInjector;
import notificationsetting.NotificationSettingPresenter;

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

        activity.injector = component.createDispatchingInjector();
        // A new presenter is built on every inject call. Repositories come from component
        // providers, and the other collaborators come from AppComponent's static methods.
        activity.presenter = new NotificationSettingPresenter(this.activity, component.callSettingsRepositoryProvider.get(), component.appSettingsHolderProvider.get(), AppComponent.provideApiErrorMessageHandler(component), AppComponent.provideForceLogoutHandler(component), AppComponent.provideActionDispatcher(component), AppComponent.provideTwilioVoiceChecker(component));
    }
}
