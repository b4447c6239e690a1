/*
 * Produces an AdAuthenticationSignOutActivityInjector for an AdAuthenticationSignOutActivity. The
 * injector holds only the app component, so the activity is used here only to check its type.
 */
package app.di4;

import com.welrerio.feature.signout.AdAuthenticationSignOutActivity;
import dagger.android.AndroidInjector;

public final class AdAuthenticationSignOutActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AdAuthenticationSignOutActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Other types throw ClassCastException.
        AdAuthenticationSignOutActivity activity = (AdAuthenticationSignOutActivity) instance;
        return new AdAuthenticationSignOutActivityInjector(appComponent);
    }
}
