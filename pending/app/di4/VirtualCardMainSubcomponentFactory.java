package app.di4;

import com.welrerio.feature.virtualcard.VirtualCardMainActivity;
import dagger.android.AndroidInjector;

public final class VirtualCardMainSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VirtualCardMainSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // The Companion is the module on each call. An argument that is not a VirtualCardMainActivity
        // throws ClassCastException here.
        return new VirtualCardMainActivityInjector(component, VirtualCardMainActivity.Companion, (VirtualCardMainActivity) activity);
    }
}
