/*
 * Creates a CompanyDetailFragmentInjector for each CompanyInformationTabFragment, passing the
 * shared AppComponent and a new CompanyInformationTabFragment.Factory.
 */
package app.di4;

import com.welrerio.feature.companydetail.CompanyInformationTabFragment;
import dagger.android.AndroidInjector;

public final class CompanyDetailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CompanyDetailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A new Factory is made on each call. An argument of any other type throws
        // ClassCastException here.
        return new CompanyDetailFragmentInjector(component, new CompanyInformationTabFragment.Factory(), (CompanyInformationTabFragment) fragment);
    }
}
