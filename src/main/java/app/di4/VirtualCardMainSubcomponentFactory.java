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
        // A new Placeholder is made per call. An argument that is not a VirtualCardMainActivity
        // throws ClassCastException here.
        return new VirtualCardMainActivityInjector(component, new VirtualCardMainActivity.Placeholder(), (VirtualCardMainActivity) activity);
    }
}
