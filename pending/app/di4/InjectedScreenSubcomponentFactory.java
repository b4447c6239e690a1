/*
 * Creates an InjectedScreenSubcomponent per fragment, passing the shared AppComponent and a new
 * InjectedScreen.Builder made on each call.
 */
package app.di4;

import app.screen.InjectedScreen;
import dagger.android.AndroidInjector;

public final class InjectedScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InjectedScreenSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // Any argument that is not an InjectedScreen throws ClassCastException before the
        // subcomponent is built.
        return new InjectedScreenSubcomponent(component, new InjectedScreen.Builder(), (InjectedScreen) fragment);
    }
}
