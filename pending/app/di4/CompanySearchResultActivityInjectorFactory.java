package app.di4;

import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity;

import dagger.android.AndroidInjector;

public final class CompanySearchResultActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CompanySearchResultActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new injector and Marker for each call. Any argument other than a
     * CompanySearchResultActivity throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg) {
        CompanySearchResultActivity.Marker marker = new CompanySearchResultActivity.Marker();
        return new CompanySearchResultInjector(appComponent, marker, (CompanySearchResultActivity) arg);
    }
}
