/*
 * Fills an IncomingCallNotificationService with the component's call manager and a router. The
 * router comes from AppComponent.legacyModuleRouter, not the createRouter helper the receiver
 * injectors use.
 */
package app.di4;

import com.welrerio.feature.call.service.IncomingCallNotificationService;
import dagger.android.AndroidInjector;

public final class IncomingCallServiceInjector implements AndroidInjector {
    public final AppComponent component;

    public IncomingCallServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        IncomingCallNotificationService target = (IncomingCallNotificationService) instance;
        target.callManager = this.component.callManagerProvider.get();
        target.router = AppComponent.legacyModuleRouter(this.component);
    }
}
