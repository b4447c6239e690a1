package app.di4;

import app.companynews.CompanyNewsFragment;
import dagger.android.AndroidInjector;

public final class CompanyNewsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CompanyNewsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A new injector is made per call, with the Companion as the module. An argument that is not a CompanyNewsFragment throws
        // ClassCastException here.
        return new CompanyNewsSubcomponent(component, CompanyNewsFragment.Companion, (CompanyNewsFragment) fragment);
    }
}
