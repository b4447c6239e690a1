package app.di4;

import com.welrerio.feature.incomingcalldisplay.PhoneCallViewJobService;

import dagger.android.AndroidInjector;

public final class PhoneCallViewJobServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PhoneCallViewJobServiceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new injector is made on each call, with the Companion as the module. The argument must be a
     * PhoneCallViewJobService, or the cast throws.
     */
    @Override
    public AndroidInjector create(Object arg) {
        PhoneCallViewJobService.Companion marker = PhoneCallViewJobService.Companion;
        return new PhoneCallViewJobServiceInjector(appComponent, marker, (PhoneCallViewJobService) arg);
    }
}
