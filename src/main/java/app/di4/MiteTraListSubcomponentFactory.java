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
        // A new Companion is created per call. Any target that is not a
        // MiteTraListActivity throws ClassCastException before the subcomponent exists.
        return new MiteTraListSubcomponent(component, new MiteTraListActivity.Companion(), (MiteTraListActivity) activity);
    }
}
