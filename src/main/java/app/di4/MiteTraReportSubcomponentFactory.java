package app.di4;

import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity;
import dagger.android.AndroidInjector;

public final class MiteTraReportSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MiteTraReportSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // Returns Tracker2 with the Companion as the module. A non-MiteTraReportActivity
        // argument throws ClassCastException.
        return new Tracker2(component, MiteTraReportActivity.Companion, (MiteTraReportActivity) activity);
    }
}
