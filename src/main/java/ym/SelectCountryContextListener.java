package ym;

import app.dispatch3.j_2;

import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity;

/**
 * Runs injection for the owning activity; holder must be a SelectCountryActivity or the cast in
 * the callback throws.
 */
public final class SelectCountryContextListener implements d.b_2 {
  public final BaseInjectActivity holder;

  public SelectCountryContextListener(BaseInjectActivity holder) {
    this.holder = holder;
  }

  @Override
  public final void a(j_2 context) {
    // Inject only once, the first time a context becomes available.
    if (!holder.injected) {
      // The flag is set before injecting, so any later context callback skips injection.
      holder.injected = true;
      ((SelectCountryActivityInjector) holder.B()).inject((SelectCountryActivity) holder);
    }
  }
}
