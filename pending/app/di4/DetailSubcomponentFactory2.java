package app.di4;

import app.camera.CyleTixFragment;
import dagger.android.AndroidInjector;

public final class DetailSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;

    public DetailSubcomponentFactory2(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Anything other than a CyleTixFragment fails this cast with ClassCastException
        // before an injector exists.
        return new SettingsFragmentInjector(component, (CyleTixFragment) fragment);
    }
}
