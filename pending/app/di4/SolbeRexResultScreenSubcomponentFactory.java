/*
 * Turns each SolbeRexResultScreen into a SolbeRexResultFragmentInjector2 that is bound to the
 * AppComponent held by this factory.
 */
package app.di4;

import app.searchresult.SolbeRexResultScreen;
import dagger.android.AndroidInjector;

public final class SolbeRexResultScreenSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Set once in the constructor and passed to every injector this factory creates, so all of
     * them share one component.
     */
    public final AppComponent component;

    public SolbeRexResultScreenSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Each call builds a new SolbeRexResultScreen.Builder. A
        // non-SolbeRexResultScreen argument fails the cast.
        return new SolbeRexResultFragmentInjector2(component, new SolbeRexResultScreen.Builder(), (SolbeRexResultScreen) fragment);
    }
}
