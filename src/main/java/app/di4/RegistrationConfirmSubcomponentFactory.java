package app.di4;

import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment;
import dagger.android.AndroidInjector;

public final class RegistrationConfirmSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegistrationConfirmSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A new Builder is made per call. Any argument that is not a RegistrationConfirmFragment
        // fails this cast.
        return new RegistrationConfirmInjector(component, new RegistrationConfirmFragment.Builder(), (RegistrationConfirmFragment) fragment);
    }
}
