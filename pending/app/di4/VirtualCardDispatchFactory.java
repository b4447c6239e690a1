package app.di4;

import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity;
import dagger.android.AndroidInjector;

public final class VirtualCardDispatchFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VirtualCardDispatchFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Builds a new module and injector per activity; passing any other type throws
        // ClassCastException here.
        return new VirtualCardDispatchActivityInjector(this.component, new VirtualCardDispatchActivity.Module(), (VirtualCardDispatchActivity) instance);
    }
}
