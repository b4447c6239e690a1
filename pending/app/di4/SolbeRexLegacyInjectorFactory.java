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
        // The Companion is passed as the module on each call. The cast throws ClassCastException for any other
        // type.
        return new SolbeRexLegacyInjector(component, SolbeRexFragment.Companion, (SolbeRexFragment) instance);
    }
}
