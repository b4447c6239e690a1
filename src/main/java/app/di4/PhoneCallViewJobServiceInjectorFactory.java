package app.di4;

import com.welrerio.feature.incomingcalldisplay.PhoneCallViewJobService;

import dagger.android.AndroidInjector;

public final class PhoneCallViewJobServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PhoneCallViewJobServiceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new Companion and injector are made on each call. The argument must be a
     * PhoneCallViewJobService, or the cast throws.
     */
    @Override
    public AndroidInjector create(Object arg) {
        PhoneCallViewJobService.Companion marker = new PhoneCallViewJobService.Companion();
        return new PhoneCallViewJobServiceInjector(appComponent, marker, (PhoneCallViewJobService) arg);
    }
}
