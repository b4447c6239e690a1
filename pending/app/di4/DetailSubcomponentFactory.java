/*
 * Gives each DetailFragment its own FragmentInjector, built with a new DetailFragment.Module. An
 * instance of any other type fails the cast.
 */
package app.di4;

import app.detail.DetailFragment;
import dagger.android.AndroidInjector;

public final class DetailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DetailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return new FragmentInjector(this.component, new DetailFragment.Module(), (DetailFragment) instance);
    }
}
