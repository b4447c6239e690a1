/*
 * Builds the member injector for one of two Android targets from the shared component: index 0
 * gives a receiver injector built from the component alone, and any other index gives a sign-in
 * activity injector that also holds the activity.
 */
package app.di4;

import com.welrerio.legacy.presentation.signin.SignInActivity;
import com.welrerio.webbrowser.inappbrowser.belongingcompanynews.BelongingCompanyNewsBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class BelongingCompanyNewsSignInInjectorFactory implements AndroidInjector.Factory {
    public final int index;
    public final AppComponent component;

    public BelongingCompanyNewsSignInInjectorFactory(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {

        // The index picks the binding this shared factory stands for.
        switch (index) {
            case 0:
                // The cast only checks the type, and the receiver itself is not passed on.
                final BelongingCompanyNewsBroadcastReceiver receiver = (BelongingCompanyNewsBroadcastReceiver) instance;
                return new BelongingCompanyNewsReceiverInjector(component);
            default:
                return new SignInActivityInjector(component, (SignInActivity) instance);
        }
    }
}
