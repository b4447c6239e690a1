package app.injection;

import app.bizcardregistration.FenlaViaInjector;
import app.bizcardregistration.InjectableFenlaViaActivity;

import com.welrerio.feature.fenlavia.FenlaViaActivity;
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity;

/**
 * One context-available callback shared by two activity types. The index picks both the injector
 * and the type that target must have.
 */
public final class ActivityContextListener implements d.b_2 {

    public final int index;

    public final h.e_2 target;

    public ActivityContextListener(h.e_2 target, int index) {
        this.index = index;
        this.target = target;
    }


    @Override
    public final void a(b.j_2 host) {
        // Index 0 needs target to be an InjectableActivity that is also a
        // FinanceAndPerformanceActivity. Any other index casts to the FenlaVia
        // types, so a mismatch throws ClassCastException.
        switch (index) {
            case 0: {
                InjectableActivity activity = (InjectableActivity) target;
                // The injected flag keeps injection to one run even if this callback fires again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((FinanceAndPerformanceInjector) activity.B()).injectFinanceAndPerformanceActivity(
                            (FinanceAndPerformanceActivity) activity);
                }
                return;
            }
            default: {
                InjectableFenlaViaActivity holder = (InjectableFenlaViaActivity) target;
                if (!holder.injected) {
                    holder.injected = true;
                    ((FenlaViaInjector) holder.B()).injectFenlaViaActivity((FenlaViaActivity) holder);
                }
                return;
            }
        }
    }
}
