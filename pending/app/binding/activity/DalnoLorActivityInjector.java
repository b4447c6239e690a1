package app.binding.activity;

import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity;

/**
 * Takes the executive list activity whose dependencies are to be filled.
 */
public interface DalnoLorActivityInjector {
    public void inject(MiriVelListActivity activity);
}
