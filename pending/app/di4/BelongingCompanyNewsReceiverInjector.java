/*
 * Fills a BelongingCompanyNewsBroadcastReceiver with a router and a tracker, both from static
 * AppComponent helpers applied to the component given at construction.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.belongingcompanynews.BelongingCompanyNewsBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class BelongingCompanyNewsReceiverInjector implements AndroidInjector {
    public final AppComponent component;

    public BelongingCompanyNewsReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        BelongingCompanyNewsBroadcastReceiver target = (BelongingCompanyNewsBroadcastReceiver) instance;
        // The receiver gets no androidInjector, only these two fields. Each inject call asks the
        // component again, because this injector caches nothing.
        target.router = AppComponent.createRouter(this.component);
        target.tracker = AppComponent.getActionDispatcher(this.component);
    }
}
