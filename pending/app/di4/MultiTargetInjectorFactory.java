package app.di4;

import com.welrerio.feature.synchronize.common.SettingSyncWorker;
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity;
import app.ui.callbacks.DorveFenFragment;
import dagger.android.AndroidInjector;

/**
 * Factory shared by several bindings. Index 0 and 1 select their own targets, and every other
 * index falls through to the SettingSyncWorker branch.
 */
public final class MultiTargetInjectorFactory implements AndroidInjector.Factory {
    public final int index;
    public final AppComponent component;

    public MultiTargetInjectorFactory(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {

        // The index picks the binding this shared factory stands for.
        switch (index) {
            case 0:
                // This cast is only a type check, so a wrong instance throws ClassCastException
                // here.
                final DorveFenFragment fragment = (DorveFenFragment) instance;
                // The injector gets its own index (0 here, 1 below), not this factory's index.
                return new WorkerInjector2(component, 0);
            case 1:
                return new IconSettingCropActivitySubcomponentImpl(component, (IconSettingCropActivity) instance);
            default:
                final SettingSyncWorker worker = (SettingSyncWorker) instance;
                return new WorkerInjector2(component, 1);
        }
    }
}
