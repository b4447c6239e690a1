package app.di4;

import com.welrerio.feature.persondetail.fentelor.FenteLorActivity;

import dagger.android.AndroidInjector;

public final class FenteLorActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public FenteLorActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new Companion and members injector per call. The argument must be a
     * FenteLorActivity, or the cast throws.
     */
    @Override
    public AndroidInjector create(Object arg) {
        FenteLorActivity.Companion marker = FenteLorActivity.Companion;
        return new FenteLorActivityMembersInjector(appComponent, marker, (FenteLorActivity) arg);
    }
}
