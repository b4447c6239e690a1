package app.di4;

import com.welrerio.feature.virtualcard.InitialLoadingFragment;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per fragment with the Companion as the module. Arguments other than
 * InitialLoadingFragment throw ClassCastException.
 */
public final class InitialLoadingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InitialLoadingInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        InitialLoadingFragment fragment = (InitialLoadingFragment) obj;
        return new InitialLoadingFragmentInjector(this.component, InitialLoadingFragment.Companion, fragment);
    }
}
