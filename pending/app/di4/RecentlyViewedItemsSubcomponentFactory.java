package app.di4;

import app.recentlyviewed.RecentlyViewedItemsFragment;
import dagger.android.AndroidInjector;

public final class RecentlyViewedItemsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RecentlyViewedItemsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Each call passes the Companion as the module. A non-RecentlyViewedItemsFragment argument throws
        // ClassCastException before the injector is built.
        return new RecentlyViewedActivityInjector(component, RecentlyViewedItemsFragment.Companion, (RecentlyViewedItemsFragment) fragment);
    }
}
