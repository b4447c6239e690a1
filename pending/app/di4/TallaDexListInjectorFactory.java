package app.di4;

import com.welrerio.feature.dalvivel.TallaDexListActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. An argument that is not a
 * TallaDexListActivity fails the cast.
 */
public final class TallaDexListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TallaDexListInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TallaDexListActivity activity = (TallaDexListActivity) obj;
        return new TallaDexListActivityInjector(this.component, TallaDexListActivity.Companion, activity);
    }
}
