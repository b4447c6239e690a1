package app.di4;

import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity;
import dagger.android.AndroidInjector;

public final class MiteTraListSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MiteTraListSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // A new injector is created per call, with the Companion as the module. Any target that is not a
        // MiteTraListActivity throws ClassCastException before the injector exists.
        return new MiteTraListActivityInjector(component, MiteTraListActivity.Companion, (MiteTraListActivity) activity);
    }
}
