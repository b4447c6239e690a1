package app.di4;

import androidx.lifecycle.LifecycleOwnerKt;
import event.ApiClient;
import app.biometric.BiometricAuthenticator;
import app.privacy.pincode.PinCodePresenter;
import app.screen3.PinCodeAuthenticatedActionCreator;
import app.screen3.PinCodeSettingCompletedActionCreator;
import com.welrerio.feature.privacysetting.PinCodeSettingActivity;
import com.welrerio.feature.signout.SignOutModuleRouterImpl;
import kotlinx.coroutines.CoroutineScope;
import dagger.android.AndroidInjector;
import screeninstance.Dispatcher;
import screeninstance.ScopeHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a PinCodeSettingActivity with dependencies tied to the activity given at construction.
 */
public final class PinCodeSettingMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final PinCodeSettingActivity.Companion module;
    public final PinCodeSettingActivity activity;
    public final Provider<CoroutineScope> coroutineScopeProvider;
    public final Provider<BiometricAuthenticator.HostKind> hostKindProvider;

    @SuppressWarnings("unchecked")
    public PinCodeSettingMembersInjector(final AppComponent component, final PinCodeSettingActivity.Companion module, final PinCodeSettingActivity activity) {
        this.component = component;
        this.module = module;
        this.activity = activity;

        // Indices 0 and 1 must match the cases in SwitchingProvider.get. Any other index throws
        // AssertionError there.
        this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(this, 0));
        this.hostKindProvider = DoubleCheck.provider(new SwitchingProvider<BiometricAuthenticator.HostKind>(this, 1));
    }

    @Override
    public final void inject(final Object target) {
        final PinCodeSettingActivity activity = (PinCodeSettingActivity) target;

        activity.androidInjector = component.createDispatchingInjector();
        // The presenter and both providers use the constructor's activity. The target only
        // receives the fields.
        activity.presenter = new PinCodePresenter(this.activity, component.privacySettingLocalDataSourceProvider.get(), AppComponent.provideActionDispatcher(component), coroutineScopeProvider.get(), new BiometricAuthenticator(hostKindProvider.get()));
        activity.signOutModuleRouter = new SignOutModuleRouterImpl(component.contextProvider.get());
        // Each createPresenter call builds a new Dispatcher, so the two action creators get
        // separate instances.
        activity.pinCodeSettingCompletedActionCreator = new PinCodeSettingCompletedActionCreator(createPresenter());
        activity.pinCodeAuthenticatedActionCreator = new PinCodeAuthenticatedActionCreator(createPresenter());
    }

    /**
     * Builds a Dispatcher from the component's ApiClient and the activity's scope.
     */
    public final Dispatcher createPresenter() {
        final ApiClient apiClient = component.apiClientProvider.get();
        final ScopeHolder.ActivityScope scope = ScopeHolder.Provider.INSTANCE.getOrCreateForActivity(activity).getKey();
        // The scope is checked before the Dispatcher is built.
        Preconditions.checkNotNull(scope);

        return new Dispatcher(apiClient, scope);
    }

    /**
     * Creates one of two activity-bound dependencies, chosen by switchIndex.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final PinCodeSettingMembersInjector owner;
        public final int switchIndex;

        public SwitchingProvider(final PinCodeSettingMembersInjector owner, final int switchIndex) {
            this.owner = owner;
            this.switchIndex = switchIndex;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The index picks which scoped dependency this provider creates.
            switch (switchIndex) {
                case 0:
                    // Index 0 gives the activity's lifecycle scope as the CoroutineScope.
                    return (T) LifecycleOwnerKt.getLifecycleScope(owner.activity);
                case 1:
                    return (T) new BiometricAuthenticator.HostKind.ActivityKind(owner.activity);
                default:
                    // Thrown for any index other than 0 or 1.
                    throw new AssertionError(switchIndex);
            }
        }
    }
}
