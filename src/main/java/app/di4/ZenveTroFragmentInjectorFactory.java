package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment;

import dagger.android.AndroidInjector;

public final class ZenveTroFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ZenveTroFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new injector with a new InjectionModule per call. A non-ZenveTroFragment
     * argument throws ClassCastException at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        ZenveTroFragment.InjectionModule marker = new ZenveTroFragment.InjectionModule();
        return new ZenveTroFragmentInjector(appComponent, marker, (ZenveTroFragment) arg);
    }
}
