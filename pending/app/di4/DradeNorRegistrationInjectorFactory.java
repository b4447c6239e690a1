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
        // The Companion is the module on each call; it holds no state, so fragment instances share none.
        return new DradeNorFragmentInjector2(component, DradeNorNewRegistrationWithCandidateFragment.Companion, (DradeNorNewRegistrationWithCandidateFragment) instance);
    }
}
