package app.di4;

import dagger.android.AndroidInjector;
import feature.invitationimport.InvitationImportFragment;

public final class InvitationDetailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public InvitationDetailInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The Marker companion goes with each new injector. The argument must be an
     * InvitationImportFragment, or the cast throws.
     */
    @Override
    public AndroidInjector create(Object arg) {
        InvitationImportFragment.Marker marker = InvitationImportFragment.Marker;
        return new InvitationDetailInjector(appComponent, marker, (InvitationImportFragment) arg);
    }
}
