/*
 * Creates a ScreenMembersInjector for a ListenerHost, passing a new ListenerHost.Builder as the
 * module together with the host.
 */
package app.di4;

import dagger.android.AndroidInjector;
import listener.ListenerHost;

public final class ListenerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ListenerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ListenerHost host = (ListenerHost) instance;
        // A fresh builder is made on every create call, so no module state carries over between
        // hosts.
        ListenerHost.Builder module = new ListenerHost.Builder();
        return new ScreenMembersInjector(appComponent, module, host);
    }
}
