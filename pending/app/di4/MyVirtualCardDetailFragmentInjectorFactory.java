package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.MyVirtualCardDetailFragment;

import dagger.android.AndroidInjector;

public final class MyVirtualCardDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MyVirtualCardDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds a new injector with the companion as the module on each call. Any argument that is not a
     * MyVirtualCardDetailFragment throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg) {
        MyVirtualCardDetailFragment.Companion marker = MyVirtualCardDetailFragment.Companion;
        return new MyVirtualCardDetailFragmentInjector(appComponent, marker, (MyVirtualCardDetailFragment) arg);
    }
}
