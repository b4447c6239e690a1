/*
 * Creates an OutgoingCallSettingInjector per call, bound to the given OutgoingCallSettingActivity,
 * which that injector later passes to its presenter. An argument of another type fails the cast.
 */
package app.di4;

import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity;
import dagger.android.AndroidInjector;

public final class OutgoingCallSettingFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public OutgoingCallSettingFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return new OutgoingCallSettingInjector(this.component, (OutgoingCallSettingActivity) instance);
    }
}
