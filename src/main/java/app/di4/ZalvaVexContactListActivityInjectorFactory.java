package app.di4;

import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity;

import dagger.android.AndroidInjector;

public final class ZalvaVexContactListActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ZalvaVexContactListActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Creates a new members injector on every call, with the Companion as the module. An argument that is not a
     * ZalvaVexContactListActivity fails at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        ZalvaVexContactListActivity.Companion marker = ZalvaVexContactListActivity.Companion;
        return new ZalvaVexContactListActivityMembersInjector(appComponent, marker, (ZalvaVexContactListActivity) arg);
    }
}
