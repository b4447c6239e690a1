package app.di4;

import com.welrerio.feature.dalvivel.TallaDexListActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with a new Companion each call. An argument that is not a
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
        return new TallaDexListActivityInjector(this.component, new TallaDexListActivity.Companion(), activity);
    }
}
