package tellevan.injection;

import com.welrerio.feature.companydetailsoc.information.TelleVanActivity;

/**
 * Fills the activity's injected members; ActivityInjectionListener calls it at most once per
 * activity.
 */
public interface TelleVanInjector {
    void inject(TelleVanActivity telleVanActivity);
}
