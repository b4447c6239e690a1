package app.di4;

import com.welrerio.feature.privacysetting.PrivacySettingActivity;
import dagger.android.AndroidInjector;

public final class PrivacySettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PrivacySettingInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // A fresh Module is created for each activity and passed with the cast instance.
        return new PrivacySettingInjector(component, new PrivacySettingActivity.Module(), (PrivacySettingActivity) instance);
    }
}
