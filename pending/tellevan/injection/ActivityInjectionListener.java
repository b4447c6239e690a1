package tellevan.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welrerio.feature.companydetailsoc.information.TelleVanActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableTelleVanActivity activity;

    public ActivityInjectionListener(InjectableTelleVanActivity injectableTelleVanActivity) {
        this.activity = injectableTelleVanActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableTelleVanActivity injectableTelleVanActivity = this.activity;
        // The context-available callback can fire more than once, so this flag limits injection to
        // once per activity instance.
        if (injectableTelleVanActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated or nested callback returns at the check
        // above.
        injectableTelleVanActivity.injected = true;
        ((TelleVanInjector) injectableTelleVanActivity.generatedComponent()).inject((TelleVanActivity) injectableTelleVanActivity);
    }
}
