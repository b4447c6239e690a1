package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.bizcardregistration.FenlaViaInjector;

import com.welrerio.feature.fenlavia.FenlaViaActivity;
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity;

/**
 * One context-available callback shared by two activity types. The index picks both the injector
 * and the type that target must have.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    public final int index;

    public final AppCompatActivity target;

    public ActivityContextListener(AppCompatActivity target, int index) {
        this.index = index;
        this.target = target;
    }


    @Override
    public final void onContextAvailable(Context host) {
        // Index 0 needs target to be an InjectableActivity that is also a
        // FinanceAndPerformanceActivity. Any other index casts to the FenlaVia
        // types, so a mismatch throws ClassCastException.
        switch (index) {
            case 0: {
                InjectableActivity activity = (InjectableActivity) target;
                // The injected flag keeps injection to one run even if this callback fires again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((FinanceAndPerformanceInjector) activity.generatedComponent()).injectFinanceAndPerformanceActivity(
                            (FinanceAndPerformanceActivity) activity);
                }
                return;
            }
            default: {
                app.ui.injection.InjectableActivity holder = (app.ui.injection.InjectableActivity) target;
                if (!holder.injected) {
                    holder.injected = true;
                    ((FenlaViaInjector) holder.generatedComponent()).injectFenlaViaActivity((FenlaViaActivity) holder);
                }
                return;
            }
        }
    }
}
