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
        // A fresh FragmentModule is created for each injected fragment and passed with the cast
        // fragment.
        return new VirtualCardCandidateFragmentInjector(component, new VirtualCardCandidateTelvaViaDetailFragment.FragmentModule(), (VirtualCardCandidateTelvaViaDetailFragment) instance);
    }
}
