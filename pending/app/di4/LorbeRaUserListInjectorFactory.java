package app.di4;

import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. An argument that is not a
 * LorbeRaUserListActivity fails the cast.
 */
public final class LorbeRaUserListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LorbeRaUserListInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        LorbeRaUserListActivity activity = (LorbeRaUserListActivity) obj;
        return new LorbeRaUserListActivityInjector(this.component, LorbeRaUserListActivity.Companion, activity);
    }
}
