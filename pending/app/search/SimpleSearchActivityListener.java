package app.search;

import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity;

public final class SimpleSearchActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SimpleSearchBaseActivity activity;

    public SimpleSearchActivityListener(SimpleSearchBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity must be a SimpleSearchActivity and its component a
     * SimpleSearchActivityInjector, or the casts below throw.
     */
    @Override
    public final void onContextAvailable(android.content.Context host) {
        SimpleSearchBaseActivity activity = this.activity;
        // Injects at most once per activity. The flag is set before inject, so an inject that
        // throws is not retried.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((SimpleSearchActivityInjector) activity.generatedComponent()).inject((SimpleSearchActivity) activity);
    }
}
