package app.di4;

import androidx.lifecycle.LifecycleOwnerKt;
import api.ApiClient;
import app.biometric.BiometricAuthenticator;
import com.welrerio.feature.privacysetting.PinCodeSettingActivity;
import coroutines.CoroutineScope;
import dagger.android.AndroidInjector;
import dispatcher.Dispatcher;
import screeninstance.ScopeHolder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pincode.PinCodeSettingPresenter;
import pincodesetting.NonNullChecker;
import pincodesetting.PinCodeSettingStateStoreFactory;
import pincodesetting.PinCodeSettingViewModelFactory;

/**
 * Injects a PinCodeSettingActivity with dependencies tied to the activity given at construction.
 */
public final class PinCodeSettingMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final PinCodeSettingActivity.ActivityModule module;
    public final PinCodeSettingActivity activity;
    public final Provider<CoroutineScope> coroutineScopeProvider;
    public final Provider<BiometricAuthenticator.HostKind> hostKindProvider;

    @SuppressWarnings("unchecked")
    public PinCodeSettingMembersInjector(final AppComponent component, final PinCodeSettingActivity.ActivityModule module, final PinCodeSettingActivity activity) {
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

        activity.injector = component.createDispatchingInjector();
        // The presenter and both providers use the constructor's activity. The target only
        // receives the fields.
        activity.presenter = new PinCodeSettingPresenter(this.activity, component.repositoryProvider.get(), AppComponent.provideActionDispatcher(component), coroutineScopeProvider.get(), new BiometricAuthenticator(hostKindProvider.get()));
        // Each createPresenter call builds a new Dispatcher, so the view model factory and the
        // state store factory get separate instances.
        activity.viewModelFactory = new PinCodeSettingViewModelFactory(createPresenter());
        activity.stateStoreFactory = new PinCodeSettingStateStoreFactory(createPresenter());
        activity.dispatcher = AppComponent.provideDispatcher(component);
        AppComponent.provideActionDispatcher(component);
    }

    /**
     * Builds a Dispatcher from the component's ApiClient and the activity's scope.
     */
    public final Dispatcher createPresenter() {
        final ApiClient apiClient = component.apiClientProvider.get();
        final ScopeHolder.ActivityScope scope = ScopeHolder.Provider.INSTANCE.getOrCreateForActivity(activity).getKey();
        // The scope is checked before the Dispatcher is built.
        NonNullChecker.checkNotNull(scope);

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
                    return (T) new BiometricAuthenticator.HostKind.ActivityHost(owner.activity);
                default:
                    // Thrown for any index other than 0 or 1.
                    throw new AssertionError(switchIndex);
            }
        }
    }
}
