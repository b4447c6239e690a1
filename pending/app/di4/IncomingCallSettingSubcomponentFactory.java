package app.di4;

import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity;
import dagger.android.AndroidInjector;

public final class IncomingCallSettingSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IncomingCallSettingSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // A new EmptyHolder is made per call. Any argument other than IncomingCallSettingActivity
        // throws ClassCastException here.
        return new IncomingCallSettingInjector(component, new IncomingCallSettingActivity.EmptyHolder(), (IncomingCallSettingActivity) activity);
    }
}
