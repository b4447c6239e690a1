package ym;

import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity;

/**
 * Whatever B() returns must implement this, or the listener's cast fails.
 */
public interface SelectCountryActivityInjector {
  void inject(SelectCountryActivity activity);
}
