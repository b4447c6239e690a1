/*
 * Builds a FeedFragmentInjector for each FeedScreen, passing the shared AppComponent and a new
 * FeedScreen.Builder on every call.
 */
package app.di4;

import app.home.FeedScreen;
import dagger.android.AndroidInjector;

public final class FeedSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FeedSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A fragment of any other type throws ClassCastException here.
        return new FeedFragmentInjector(component, new FeedScreen.Builder(), (FeedScreen) fragment);
    }
}
