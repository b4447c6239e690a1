/*
 * Sets a CompanyNewsBroadcastReceiver's router and tracker from the app component's static provide
 * methods. It sets no dispatching injector, unlike the activity injectors here, and a wrong
 * instance type throws ClassCastException.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.companynews.CompanyNewsBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class CompanyNewsReceiverInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public CompanyNewsReceiverInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        CompanyNewsBroadcastReceiver receiver = (CompanyNewsBroadcastReceiver) instance;
        receiver.router = AppComponent.provideRouter(this.appComponent);
        receiver.tracker = AppComponent.provideTracker(this.appComponent);
    }
}
