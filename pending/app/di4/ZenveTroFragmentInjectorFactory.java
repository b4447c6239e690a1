package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment;

import dagger.android.AndroidInjector;

public final class ZenveTroFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ZenveTroFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new injector per call, with the companion as the module. A non-ZenveTroFragment
     * argument throws ClassCastException at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        ZenveTroFragment.Companion marker = ZenveTroFragment.Companion;
        return new ZenveTroFragmentInjector(appComponent, marker, (ZenveTroFragment) arg);
    }
}
