/*
 * Runs a one-time dependency injection step for an activity when its single method a is called.
 * The listener holds the host and a selector flag. On each call it casts the host to the activity
 * base class that the flag picks, marks that base class as injected, then asks the generated
 * component to inject the concrete activity. The context argument is never read.
 */
package app.persondetail.ui;

import app.zenroza.VallaNixInjector;
import app.zenroza.HiltBaseActivity;

import com.welrerio.feature.zenroza.vallanix.VallaNixActivity;
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity;

// Injects the activity's dependencies once, when its context becomes available.
public final class ActivityContextAvailableListener implements d.b_2 {

    public final int flag;
    public final h.e_2 host;

    public ActivityContextAvailableListener(h.e_2 activity, int i) {
        this.flag = i;
        this.host = activity;
    }

    @Override
    public final void a(b.j_2 context) {
        // flag 0 handles PersonDetailActivity. Every other value handles
        // VallaNixActivity, and the cast throws for any other host.
        switch (this.flag) {
            case 0:
                HiltComponentActivity componentActivity = (HiltComponentActivity) this.host;
                // The injected field is set before the component call, so any later call finds it
                // true and returns without injecting again.
                if (!componentActivity.injected) {
                    componentActivity.injected = true;
                    ((PersonDetailActivityCallback) componentActivity.generatedComponent()).onActivityReady((PersonDetailActivity) componentActivity);
                    return;
                }
                return;
            default:
                HiltBaseActivity zenroZaActivity = (HiltBaseActivity) this.host;
                if (!zenroZaActivity.injected) {
                    zenroZaActivity.injected = true;
                    ((VallaNixInjector) zenroZaActivity.generatedComponent()).inject((VallaNixActivity) zenroZaActivity);
                    return;
                }
                return;
        }
    }
}
