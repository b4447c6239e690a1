package app.di4;

import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment;
import dagger.android.AndroidInjector;

public final class VirtualCardCandidateDetailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VirtualCardCandidateDetailInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // The Companion is the module for each injected fragment and is passed with the cast
        // fragment.
        return new VirtualCardCandidateFragmentInjector(component, VirtualCardCandidateTelvaViaDetailFragment.Companion, (VirtualCardCandidateTelvaViaDetailFragment) instance);
    }
}
