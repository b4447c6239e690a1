package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment;
import dagger.android.AndroidInjector;

public final class UrlSharingSettingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public UrlSharingSettingFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Serves UrlSharingSecurityAndNotificationSettingFragment, pairing each fragment with the
        // Companion as the module. Any other type makes this cast throw
        // ClassCastException.
        UrlSharingSecurityAndNotificationSettingFragment fragment = (UrlSharingSecurityAndNotificationSettingFragment) instance;
        UrlSharingSecurityAndNotificationSettingFragment.Companion module = UrlSharingSecurityAndNotificationSettingFragment.Companion;
        return new UrlSharingSettingFragmentInjector(appComponent, module, fragment);
    }
}
