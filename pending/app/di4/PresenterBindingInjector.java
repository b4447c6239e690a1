/*
 * Fills any LaunchModeHost with the injector dispatcher, a cached launch-mode PresenterImpl and
 * the locale setting. It captures no target, which lets RalveNorSettingInjectorFactory return it
 * for each non-zero kind while ignoring the create argument.
 */
package app.di4;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.internal.SingleCheck;
import launchmode.LaunchModeHost;
import launchmode.PresenterImpl;
import app.location.LocaleSetting;

public final class PresenterBindingInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final Provider<PresenterImpl> presenterProvider;

    public PresenterBindingInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // SingleCheck keeps the first PresenterImpl per injector. That factory returns a new
        // PresenterBindingInjector on each create, so separate hosts still get separate
        // presenters.
        this.presenterProvider = SingleCheck.provider(new BindingPresenterProvider<PresenterImpl>(appComponent));
    }

    @Override
    public void inject(Object instance) {
        LaunchModeHost injectee = (LaunchModeHost) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        injectee.presenter = presenterProvider.get();
        injectee.localeSetting = LocaleSetting.INSTANCE.invoke(0);
    }

    public static final class BindingPresenterProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public BindingPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Same seven-value construction as
            // InvitationActivityInjector.InvitationPresenterProvider, making a new PresenterImpl
            // on each call and leaving caching to the SingleCheck wrapper.
            return (T) new PresenterImpl(
                    appComponent.appLaunchStateProvider.get(),
                    appComponent.accountRepositoryProvider.get(),
                    appComponent.launchModeRepositoryProvider.get(),
                    appComponent.settingsRepositoryProvider.get(),
                    appComponent.remoteConfigProvider.get(),
                    appComponent.launchModeResolver(),
                    appComponent.launchTrackerProvider.get()
            );
        }
    }
}
