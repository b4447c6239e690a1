package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.binding.activity.DalnoLorActivityInjector;
import app.binding.activity.GeneratedComponentActivity;

import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity;

/**
 * Context-available callback of GeneratedComponentActivity: once the context is there, the
 * activity is injected through its generated component. Index 1 injects a MiriVelListActivity.
 */
public final class ContextInitializer implements OnContextAvailableListener {

    public final GeneratedComponentActivity target;

    public final int index;

    public ContextInitializer(GeneratedComponentActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity activity = target;
        // The injected flag keeps injection to one run even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((DalnoLorActivityInjector) activity.generatedComponent()).inject((MiriVelListActivity) activity);
        }
    }
}
