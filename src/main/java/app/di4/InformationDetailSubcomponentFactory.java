/*
 * Creates an InformationDetailInjector for each InformationDetailActivity, passing the shared
 * AppComponent and a new InformationDetailActivity.Builder.
 */
package app.di4;

import com.welrerio.feature.information.InformationDetailActivity;
import dagger.android.AndroidInjector;

public final class InformationDetailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InformationDetailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // Each call makes its own Builder. An argument that is not an InformationDetailActivity
        // throws ClassCastException here.
        return new InformationDetailInjector(component, new InformationDetailActivity.Builder(), (InformationDetailActivity) activity);
    }
}
