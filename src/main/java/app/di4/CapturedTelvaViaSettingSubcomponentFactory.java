package app.di4;

import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity;
import dagger.android.AndroidInjector;

public final class CapturedTelvaViaSettingSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CapturedTelvaViaSettingSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // The Companion is the module on every call. Any argument other than
        // CapturedTelvaViaSettingActivity throws ClassCastException here.
        return new CapturedTelvaViaSettingActivityInjector(component, CapturedTelvaViaSettingActivity.Companion, (CapturedTelvaViaSettingActivity) activity);
    }
}
