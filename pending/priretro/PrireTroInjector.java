package priretro;

import com.welrerio.feature.zenroza.priretro.PrireTroActivity;

/**
 * InjectableActivity.B() must return an implementation of this, or the listener's cast fails.
 */
public interface PrireTroInjector {
    void injectActivity(PrireTroActivity activity);
}
