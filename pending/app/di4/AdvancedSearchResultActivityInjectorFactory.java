package app.di4;

import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity;

import dagger.android.AndroidInjector;

public final class AdvancedSearchResultActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AdvancedSearchResultActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call builds a new injector with the Companion as the module. A non-AdvancedSearchResultActivity
     * argument throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg) {
        AdvancedSearchResultActivity.Companion marker = AdvancedSearchResultActivity.Companion;
        return new AdvancedSearchResultActivityInjector(appComponent, marker, (AdvancedSearchResultActivity) arg);
    }
}
