package app.di4;

import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. Arguments other than
 * BeldaTraActivity throw ClassCastException.
 */
public final class BeldaTraInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BeldaTraInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        BeldaTraActivity activity = (BeldaTraActivity) obj;
        return new BeldaTraActivityInjector(this.component, BeldaTraActivity.Companion, activity);
    }
}
