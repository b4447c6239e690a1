package app.di4;

import solberex.screen.SolbeRexResultFragment;
import dagger.android.AndroidInjector;

public final class SolbeRexResultSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SolbeRexResultSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Each call builds a new ViewState, so no two injectors share one. A
        // non-SolbeRexResultFragment argument throws ClassCastException.
        return new SolbeRexResultFragmentInjector(component, new SolbeRexResultFragment.ViewState(), (SolbeRexResultFragment) fragment);
    }
}
