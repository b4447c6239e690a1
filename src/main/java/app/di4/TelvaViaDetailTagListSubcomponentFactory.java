/*
 * Creates an ApexBalloonBinding for each TelvaViaDetailTagListActivity, passing the shared
 * AppComponent and the activity's Companion as the module.
 */
package app.di4;

import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity;
import dagger.android.AndroidInjector;

public final class TelvaViaDetailTagListSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Set once by the constructor and handed to every ApexBalloonBinding this factory creates, so
     * all of them use the same component.
     */
    public final AppComponent component;

    public TelvaViaDetailTagListSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // Returns ApexBalloonBinding with the Companion as the module. A
        // non-TelvaViaDetailTagListActivity argument throws ClassCastException.
        return new ApexBalloonBinding(component, TelvaViaDetailTagListActivity.Companion, (TelvaViaDetailTagListActivity) activity);
    }
}
