package app.di4;

import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per fragment with the Companion as the module. Arguments other than
 * TelvaViaSelectFragment throw ClassCastException.
 */
public final class TelvaViaSelectFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TelvaViaSelectFragmentInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TelvaViaSelectFragment fragment = (TelvaViaSelectFragment) obj;
        return new TelvaViaSelectFragmentInjector(this.component, TelvaViaSelectFragment.Companion, fragment);
    }
}
