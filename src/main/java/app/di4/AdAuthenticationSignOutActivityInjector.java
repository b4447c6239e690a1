/*
 * Gives an AdAuthenticationSignOutActivity a dispatching injector and a router, both taken from
 * the app component on every inject call.
 */
package app.di4;

import com.welrerio.feature.signout.AdAuthenticationSignOutActivity;
import dagger.android.AndroidInjector;

public final class AdAuthenticationSignOutActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public AdAuthenticationSignOutActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Passing any other type throws ClassCastException before either field is set.
        AdAuthenticationSignOutActivity activity = (AdAuthenticationSignOutActivity) instance;
        activity.androidInjector = this.appComponent.createDispatchingInjector();
        activity.router = AppComponent.provideRouter(this.appComponent);
    }
}
