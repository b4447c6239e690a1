package app.di4;

import com.welrerio.legacy.presentation.DispatchActivity;
import dagger.android.AndroidInjector;

public final class DispatchActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DispatchActivityFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Each call builds a fresh injector with DispatchActivity.Companion as the module, so no injector is shared
        // between activity instances.
        return new DispatchActivityInjector(this.component, DispatchActivity.Companion, (DispatchActivity) instance);
    }
}
