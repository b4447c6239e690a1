/*
 * Runs a one-time member injection for an activity once its context becomes available, choosing
 * the injector by an integer kind fixed at construction. Kind 0 treats the activity as an
 * InjectableActivity and injects it as a LaunchCallActivity; every other kind treats it as a
 * SimpleSearchInjectableActivity injected as a SimpleSearchCompanyResultListActivity. Each branch
 * checks and sets the activity's injected flag, so repeated callbacks inject at most once.
 */
package activities;

import base.ComponentActivity;
import com.welrerio.feature.call.LaunchCallActivity;
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity;
import contextaware.OnContextAvailableListener;
import app.dispatch3.ActivityHost;
import simplesearch.SimpleSearchInjectableActivity;
import simplesearch.SimpleSearchInjector;

public final class ActivityInjectListener implements OnContextAvailableListener {
    /**
     * Set by the creator; InjectableActivity passes 0, and any other value falls to the search
     * branch.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityInjectListener(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(ActivityHost activityHost) {
        switch (this.kind) {
            case 0: {
                InjectableActivity injectable = (InjectableActivity) this.activity;
                // Inject only once
                if (!injectable.injected) {
                    injectable.injected = true;
                    ((LaunchCallInjector) injectable.generatedComponent()).inject((LaunchCallActivity) injectable);
                }
                return;
            }
            default: {
                SimpleSearchInjectableActivity injectable = (SimpleSearchInjectableActivity) this.activity;
                if (!injectable.injected) {
                    injectable.injected = true;
                    ((SimpleSearchInjector) injectable.generatedComponent()).inject((SimpleSearchCompanyResultListActivity) injectable);
                }
                return;
            }
        }
    }
}
