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
        // The Companion is the module. Any argument that is not a RegistrationConfirmFragment
        // fails this cast.
        return new RegistrationConfirmFragmentInjector(component, RegistrationConfirmFragment.Companion, (RegistrationConfirmFragment) fragment);
    }
}
