package app.di4;

import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment;
import dagger.android.AndroidInjector;

public final class SolbeRexLegacyInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SolbeRexLegacyInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // A new Builder is passed on each call. The cast throws ClassCastException for any other
        // type.
        return new SolbeRexLegacyInjector(component, new SolbeRexFragment.Builder(), (SolbeRexFragment) instance);
    }
}
