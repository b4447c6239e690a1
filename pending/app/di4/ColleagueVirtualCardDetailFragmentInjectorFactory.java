package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.ColleagueVirtualCardDetailFragment;

import dagger.android.AndroidInjector;

public final class ColleagueVirtualCardDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ColleagueVirtualCardDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * One new InjectionModule and injector are made per call. An argument that is not a
     * ColleagueVirtualCardDetailFragment throws ClassCastException at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        ColleagueVirtualCardDetailFragment.InjectionModule marker = new ColleagueVirtualCardDetailFragment.InjectionModule();
        return new ColleagueVirtualCardDetailInjector(appComponent, marker, (ColleagueVirtualCardDetailFragment) arg);
    }
}
