/*
 * Fills a PhoneCallViewJobService with one new delegate per inject, built around the service
 * captured at construction.
 */
package app.di4;

import com.welrerio.feature.incomingcalldisplay.PhoneCallViewJobService;

import app.incomingcall.PhoneCallViewDelegate;
import callview.PhoneCallViewUseCase;
import dagger.android.AndroidInjector;

public final class PhoneCallViewJobServiceInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final PhoneCallViewJobService service;

    public PhoneCallViewJobServiceInjector(
        AppComponent appComponent,
        PhoneCallViewJobService.Companion marker,
        PhoneCallViewJobService service
    ) {
        this.appComponent = appComponent;
        this.service = service;
    }

    /**
     * The delegate gets the captured service and a use case factory built from the caller lookup
     * repository, the phone number formatter, the caller view settings and the overlay permission
     * provider; this delegate is the only field set, and no dispatcher is given.
     */
    @Override
    public void inject(Object instance) {
        ((PhoneCallViewJobService) instance).delegate = new PhoneCallViewDelegate(
            service,
            new PhoneCallViewUseCase.PhoneCallViewUseCaseFactory(
                appComponent.callerLookupRepositoryProvider.get(),
                appComponent.phoneNumberFormatter(),
                appComponent.callerViewSettings(),
                appComponent.overlayPermissionProvider.get()
            )
        );
    }
}
