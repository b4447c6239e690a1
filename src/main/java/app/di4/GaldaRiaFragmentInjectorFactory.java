package app.di4;

import galdaria.GaldaRiaFragment;
import dagger.android.AndroidInjector;

public final class GaldaRiaFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public GaldaRiaFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new injector is made per call, with the Companion as the module. The argument must be a GaldaRiaFragment.
     */
    @Override
    public AndroidInjector create(Object arg) {
        GaldaRiaFragment.Companion marker = GaldaRiaFragment.Companion;
        return new ProfileEditFragmentInjector(appComponent, marker, (GaldaRiaFragment) arg);
    }
}
