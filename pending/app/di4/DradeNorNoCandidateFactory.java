package app.di4;

import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithoutCandidateFragment;
import dagger.android.AndroidInjector;

public final class DradeNorNoCandidateFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DradeNorNoCandidateFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Reuses DradeNorFragmentInjector with the fragment's companion as its module. The instance must be a
        // DradeNorNewRegistrationWithoutCandidateFragment or the cast throws.
        return new DradeNorFragmentInjector(this.component, DradeNorNewRegistrationWithoutCandidateFragment.Companion, (DradeNorNewRegistrationWithoutCandidateFragment) instance);
    }
}
