/*
 * Fills an InvitationActivity from AppComponent for the activity captured at construction. The
 * constructor wraps an InvitationPresenterProvider in SingleCheck, so the launch-mode
 * PresenterImpl is built on the first inject and reused if this injector runs again. Each inject,
 * by contrast, builds a new InvitationPresenter bound to the captured activity. That presenter
 * gets the invitation repository, the event logger and the error message resolver.
 */
package app.di4;

import com.welrerio.feature.invitation.InvitationActivity;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.internal.SingleCheck;
import invitationui.InvitationPresenter;
import launchmode.PresenterImpl;

public final class InvitationActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final InvitationActivity activity;

    public final Provider<PresenterImpl> presenterProvider;

    public InvitationActivityInjector(AppComponent appComponent, InvitationActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
        // SingleCheck keeps the first PresenterImpl this provider returns. The cache is per
        // injector, so another InvitationActivity injector builds its own instance.
        this.presenterProvider = SingleCheck.provider(new InvitationPresenterProvider<PresenterImpl>(appComponent));
    }

    @Override
    public void inject(Object instance) {
        InvitationActivity injectee = (InvitationActivity) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        injectee.presenter = presenterProvider.get();
        injectee.invitationPresenter = new InvitationPresenter(
                activity,
                appComponent.invitationRepositoryProvider.get(),
                AppComponent.eventLogger(appComponent),
                AppComponent.errorMessageResolver(appComponent)
        );
    }

    public static final class InvitationPresenterProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public InvitationPresenterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Builds a new PresenterImpl from seven component values on every call. The same seven
            // values feed PresenterBindingInjector.BindingPresenterProvider, so a change to this
            // constructor touches both.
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
