/*
 * Creates the notification-setting injector from the shared component and the given activity, and
 * the cast makes any other type fail with ClassCastException before an injector exists.
 */
package app.di4;

import com.welrerio.legacy.presentation.setting.NotificationSettingActivity;
import dagger.android.AndroidInjector;

public final class NotificationSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NotificationSettingInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        return new NotificationSettingMembersInjector(component, (NotificationSettingActivity) instance);
    }
}
