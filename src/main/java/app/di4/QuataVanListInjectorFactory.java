package app.di4;

import com.welrerio.feature.companynews.QuataVanListActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. Arguments other than
 * QuataVanListActivity throw ClassCastException.
 */
public final class QuataVanListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public QuataVanListInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        QuataVanListActivity activity = (QuataVanListActivity) obj;
        return new QuataVanListActivityInjector(this.component, QuataVanListActivity.Companion, activity);
    }
}
