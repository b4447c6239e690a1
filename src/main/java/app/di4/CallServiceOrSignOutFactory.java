/*
 * For caseId 0 it returns an IncomingCallServiceInjector without looking at the instance. Any
 * other caseId casts the instance to SignOutActivity, so a different type throws
 * ClassCastException there.
 */
package app.di4;

import com.welrerio.feature.signout.SignOutActivity;
import dagger.android.AndroidInjector;

public final class CallServiceOrSignOutFactory implements AndroidInjector.Factory {
    public final int caseId;
    public final AppComponent component;

    public CallServiceOrSignOutFactory(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.caseId) {
            case 0:
                return new IncomingCallServiceInjector(this.component);
            default:
                return new SignOutInjector(this.component, (SignOutActivity) instance);
        }
    }
}
