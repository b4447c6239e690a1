package app.di4;

import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity;
import dagger.android.AndroidInjector;

public final class ManualInputZalnoTorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ManualInputZalnoTorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Each activity gets its own module and injector; an argument of any other type throws
        // ClassCastException.
        return new ManualInputZalnoTorActivityInjector(this.component, new ManualInputZalnoTorActivity.Module(), (ManualInputZalnoTorActivity) instance);
    }
}
