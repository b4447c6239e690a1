package ym;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity;

/**
 * Runs injection for the owning activity; holder must be a SelectCountryActivity or the cast in
 * the callback throws.
 */
public final class SelectCountryContextListener implements OnContextAvailableListener {
  public final BaseInjectActivity holder;

  public SelectCountryContextListener(BaseInjectActivity holder) {
    this.holder = holder;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Inject only once, the first time a context becomes available.
    if (!holder.injected) {
      // The flag is set before injecting, so any later context callback skips injection.
      holder.injected = true;
      ((SelectCountryActivityInjector) holder.generatedComponent()).inject((SelectCountryActivity) holder);
    }
  }
}
