package app.di4;

import com.welrerio.feature.advancedsearch.AdvancedSearchActivity;

import dagger.android.AndroidInjector;

public final class AdvancedSearchActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AdvancedSearchActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call pairs the Companion, as the module, with a new injector. A non-AdvancedSearchActivity
     * argument fails at the cast.
     */
    @Override
    public AndroidInjector create(Object activity) {
        AdvancedSearchActivity.Companion builder = AdvancedSearchActivity.Companion;
        return new AdvancedSearchActivityInjector(appComponent, builder, (AdvancedSearchActivity) activity);
    }
}
