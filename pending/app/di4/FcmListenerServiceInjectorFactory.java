/*
 * Chooses which FcmListenerServiceInjector to return, keyed by the caseIndex fixed at
 * construction. One factory instance serves one target type, and the index it forwards tells the
 * injector which branch of its own switch to run.
 */
package app.di4;

import com.welrerio.feature.advancedsearch.AdvancedSearchSettings;
import com.welrerio.legacy.fcm.WelrerioFcmListenerService;
import dagger.android.AndroidInjector;

public final class FcmListenerServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final int caseIndex;

    public FcmListenerServiceInjectorFactory(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // 0 serves AdvancedSearchSettings, and any other value serves WelrerioFcmListenerService.
        // The injector receives 0 or 1, so its own switch must use the same split.
        switch (caseIndex) {
            case 0:
                // With caseIndex 0, an instance of any other type throws ClassCastException here
                // instead of reaching the injector.
                AdvancedSearchSettings settings = (AdvancedSearchSettings) instance;
                return new FcmListenerServiceInjector(appComponent, 0);
            default:
                WelrerioFcmListenerService service = (WelrerioFcmListenerService) instance;
                return new FcmListenerServiceInjector(appComponent, 1);
        }
    }
}
