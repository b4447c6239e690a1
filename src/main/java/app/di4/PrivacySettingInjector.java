/*
 * Injects a PrivacySettingActivity with a dispatching injector, a BiometricAuthenticator and a
 * PrivacySettingPresenter, all built around the activity given at construction. Two memoized
 * SwitchingProviders supply the authenticator's host kind (id 0) and the UiScope (id 1), which is
 * the activity itself. Both are wrapped in DoubleCheck, so repeated inject calls on one injector
 * reuse the same HostKind and scope. The authenticator, presenter and IconTutorialManager are new
 * on each call.
 */
package app.di4;

import app.biometric.BiometricAuthenticator;
import app.dialog.IconTutorialManager;
import app.privacy.pincode.PrivacySettingPresenter;
import app.scope.UiScope;
import com.welrerio.feature.privacysetting.PrivacySettingActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PrivacySettingInjector implements AndroidInjector {
    public final AppComponent component;
    public final PrivacySettingActivity.Module activityModule;
    public final PrivacySettingActivity activity;
    /**
     * Memoized id 0 is an ActivityKind host wrapping the stored activity.
     */
    public final Provider<BiometricAuthenticator.HostKind> handlerProvider;
    /**
     * Memoized id 1 is the stored activity, returned as UiScope.
     */
    public final Provider<UiScope> presenterProvider;

    public PrivacySettingInjector(AppComponent component, PrivacySettingActivity.Module activityModule, PrivacySettingActivity activity) {
        this.component = component;
        this.activityModule = activityModule;
        this.activity = activity;
        this.handlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    }

    @Override
    public final void inject(Object instance) {
        PrivacySettingActivity target = (PrivacySettingActivity) instance;
        target.androidInjector = this.component.createDispatchingInjector();
        target.biometricAuthenticator = new BiometricAuthenticator(this.handlerProvider.get());
        // The presenter and the tutorial manager use this.activity, not the injected instance, so
        // the two should be the same object.
        target.presenter = new PrivacySettingPresenter(this.activity, this.component.privacySettingLocalDataSourceProvider.get(), new IconTutorialManager(this.activity), this.presenterProvider.get(), AppComponent.getActionDispatcher(this.component));
    }

    // Supplies the binding selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final PrivacySettingInjector injector;
        public final int id;

        public SwitchingProvider(PrivacySettingInjector injector, int id) {
            this.injector = injector;
            this.id = id;
        }

        @Override
        public final T get() {
            PrivacySettingInjector injector = this.injector;
            int id = this.id;
            // Only ids 0 and 1 are handled. Any other id throws AssertionError carrying the id.
            if (id != 0) {
                if (id != 1) {
                    throw new AssertionError(id);
                }
                PrivacySettingActivity.Module module = injector.activityModule;
                return (T) injector.activity;
            }
            PrivacySettingActivity.Module module = injector.activityModule;
            PrivacySettingActivity activity = injector.activity;
            // A new ActivityKind is built on each call of this get. DoubleCheck calls it only
            // once, though, so one injector keeps a single host object.
            return (T) new BiometricAuthenticator.HostKind.ActivityKind(activity);
        }
    }
}
