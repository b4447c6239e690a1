package company.detail.state;

import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity;

/**
 * Runs injection for the activity handed to the constructor, at most once per activity instance.
 */
public final class ActivityInjectionListener implements d.b_2 {
  public final CompanyDetailSocBaseActivity activity;

  public ActivityInjectionListener(CompanyDetailSocBaseActivity activity) {
    this.activity = activity;
  }

  // Injects the activity the first time its context becomes available.
  @Override
  public final void a(b.j_2 context) {
    // The flag is set before inject runs, so a repeated or re-entrant callback skips injection.
    // B() must return a CompanyDetailSocInjector or the cast throws.
    if (!activity.injected) {
      activity.injected = true;
      ((CompanyDetailSocInjector) activity.B()).inject((CompanyDetailSocActivity) activity);
    }
  }
}
