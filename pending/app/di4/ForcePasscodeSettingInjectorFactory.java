package app.di4;

import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with a new Companion each call. An argument that is not a
 * ForcePasscodeSettingActivity fails the cast.
 */
public final class ForcePasscodeSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ForcePasscodeSettingInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ForcePasscodeSettingActivity forcePasscodeSettingActivity = (ForcePasscodeSettingActivity) obj;
        return new ForcePasscodeSettingActivityInjector(this.component, ForcePasscodeSettingActivity.Companion, forcePasscodeSettingActivity);
    }
}
