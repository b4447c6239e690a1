package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment;
import dagger.android.AndroidInjector;

public final class UrlForSharingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public UrlForSharingFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        UrlForSharingFragment fragment = (UrlForSharingFragment) instance;
        UrlForSharingFragment.Companion module = UrlForSharingFragment.Companion;
        // Every fragment gets its own members injector, with the companion as the module. Only the
        // app component and the companion are shared between calls.
        return new UrlForSharingFragmentMembersInjector(appComponent, module, fragment);
    }
}
