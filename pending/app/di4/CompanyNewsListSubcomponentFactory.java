/*
 * Creates one CompanyNewsListSubcomponent per fragment, passing the shared AppComponent, a new
 * CompanyNewsListScreen.Builder made on each call, and the fragment itself.
 */
package app.di4;

import app.companynews.epoxy.CompanyNewsListScreen;
import dagger.android.AndroidInjector;

public final class CompanyNewsListSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CompanyNewsListSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // An argument that is not a CompanyNewsListScreen throws ClassCastException here.
        return new CompanyNewsListSubcomponent(component, new CompanyNewsListScreen.Builder(), (CompanyNewsListScreen) fragment);
    }
}
