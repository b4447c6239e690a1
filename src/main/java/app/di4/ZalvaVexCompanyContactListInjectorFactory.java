package app.di4;

import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity;
import dagger.android.AndroidInjector;

public final class ZalvaVexCompanyContactListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ZalvaVexCompanyContactListInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ZalvaVexCompanyContactListActivity activity = (ZalvaVexCompanyContactListActivity) instance;
        ZalvaVexCompanyContactListActivity.Companion module = ZalvaVexCompanyContactListActivity.Companion;
        // Each activity gets its own injector, with the companion as the module. The cast above throws
        // ClassCastException if another type reaches this factory.
        return new ZalvaVexCompanyContactListActivityInjector(appComponent, module, activity);
    }
}
