package app.di4;

import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity;
import dagger.android.AndroidInjector;

/**
 * Creates a ElbeNiaActivityInjector bound to the given activity. Any other argument type
 * throws ClassCastException.
 */
public final class ElbeNiaInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ElbeNiaInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ElbeNiaActivity activity = (ElbeNiaActivity) obj;
        return new ElbeNiaActivityInjector(this.component, activity);
    }
}
