package app.di4;

import app.screens.SolbeRexTabFragment;
import dagger.android.AndroidInjector;

public final class SolbeRexTabSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SolbeRexTabSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Each call passes the Companion as the module. Any fragment other than SolbeRexTabFragment fails
        // this cast.
        return new SolbeRexTabSubcomponent(component, SolbeRexTabFragment.Companion, (SolbeRexTabFragment) fragment);
    }
}
