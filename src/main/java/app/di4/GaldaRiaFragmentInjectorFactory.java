package app.di4;

import galdaria.GaldaRiaFragment;
import dagger.android.AndroidInjector;

public final class GaldaRiaFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public GaldaRiaFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new Companion and injector are made per call. The argument must be a GaldaRiaFragment.
     */
    @Override
    public AndroidInjector create(Object arg) {
        GaldaRiaFragment.Companion marker = new GaldaRiaFragment.Companion();
        return new GaldaRiaInjector(appComponent, marker, (GaldaRiaFragment) arg);
    }
}
