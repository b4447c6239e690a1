package app.di4;

import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment;
import dagger.android.AndroidInjector;

public final class DradeNorRegistrationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DradeNorRegistrationInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // A new FragmentModule is made on each call, so fragment instances share no module state.
        return new DradeNorFragmentInjector2(component, new DradeNorNewRegistrationWithCandidateFragment.FragmentModule(), (DradeNorNewRegistrationWithCandidateFragment) instance);
    }
}
