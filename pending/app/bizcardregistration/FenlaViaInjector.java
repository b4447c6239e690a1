package app.bizcardregistration;

import com.welrerio.feature.fenlavia.FenlaViaActivity;

/**
 * Cast target for generatedComponent() when ActivityContextListener injects a FenlaViaActivity.
 */
public interface FenlaViaInjector {
    void injectFenlaViaActivity(FenlaViaActivity activity);
}
