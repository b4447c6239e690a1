package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment;

import dagger.android.AndroidInjector;

public final class MyVirtualCardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MyVirtualCardFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new members injector each call, with the Companion as the module. An argument that is not a
     * MyVirtualCardFragment fails at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        MyVirtualCardFragment.Companion marker = MyVirtualCardFragment.Companion;
        return new MyVirtualCardFragmentMembersInjector(appComponent, marker, (MyVirtualCardFragment) arg);
    }
}
