package tellevan.injection;

import app.dispatch3.j_2;

import com.welrerio.feature.companydetailsoc.information.TelleVanActivity;

public final class ActivityInjectionListener implements d.b_2 {
    public final InjectableTelleVanActivity activity;

    public ActivityInjectionListener(InjectableTelleVanActivity injectableTelleVanActivity) {
        this.activity = injectableTelleVanActivity;
    }

    @Override
    public final void a(j_2 context) {
        InjectableTelleVanActivity injectableTelleVanActivity = this.activity;
        // The context-available callback can fire more than once, so this flag limits injection to
        // once per activity instance.
        if (injectableTelleVanActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated or nested callback returns at the check
        // above.
        injectableTelleVanActivity.injected = true;
        ((TelleVanInjector) injectableTelleVanActivity.B()).inject((TelleVanActivity) injectableTelleVanActivity);
    }
}
