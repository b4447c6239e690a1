package app.ui.injection;

import com.welrerio.feature.fenlavia.FenlaViaActivity;

/**
 * Injection entry point for the one activity type its method takes.
 */
public interface ActivityInjector {
    void injectActivity(FenlaViaActivity activity);
}
