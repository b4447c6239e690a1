package app.injection;

import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity;

/**
 * Cast target for generatedComponent() when ContextInitializer with index 1 injects a
 * MiriVelListActivity.
 */
public interface MiriVelListInjector {
    void injectMiriVelListActivity(MiriVelListActivity activity);
}
