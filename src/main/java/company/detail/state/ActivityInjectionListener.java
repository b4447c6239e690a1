package company.detail.state;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity;

/**
 * Runs injection for the activity handed to the constructor, at most once per activity instance.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
  public final CompanyDetailSocBaseActivity activity;

  public ActivityInjectionListener(CompanyDetailSocBaseActivity activity) {
    this.activity = activity;
  }

  // Injects the activity the first time its context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before inject runs, so a repeated or re-entrant callback skips injection.
    // generatedComponent() must return a CompanyDetailSocInjector or the cast throws.
    if (!activity.injected) {
      activity.injected = true;
      ((CompanyDetailSocInjector) activity.generatedComponent()).inject((CompanyDetailSocActivity) activity);
    }
  }
}
