/*
 * Fills the injected fields of an AboutWelrerioActivity. inject casts the instance, gives it the
 * component's dispatching injector, and builds its presenter from dependencies taken from the
 * AppComponent.
 */
package app.di4;

import app.about.AboutWelrerioPresenter;
import app.location.LocaleSetting;
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity;
import dagger.android.AndroidInjector;

public final class AboutWelrerioInjector implements AndroidInjector {
    public final AppComponent component;
    public final AboutWelrerioActivity activity;

    public AboutWelrerioInjector(AppComponent component, AboutWelrerioActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        AboutWelrerioActivity target = (AboutWelrerioActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        // The presenter gets the activity stored at construction, not the inject target, so the
        // two would differ if this injector were used on another instance.
        target.presenter = new AboutWelrerioPresenter(activity, component.meRepositoryProvider.get(), LocaleSetting.INSTANCE.invoke(0), AppComponent.provideActionDispatcher(component));
    }
}
