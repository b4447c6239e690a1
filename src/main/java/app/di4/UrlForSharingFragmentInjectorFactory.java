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
        UrlForSharingFragment.Companion module = new UrlForSharingFragment.Companion();
        // Every fragment gets its own companion module and members injector. Only the app
        // component is shared between calls.
        return new UrlForSharingFragmentMembersInjector(appComponent, module, fragment);
    }
}
