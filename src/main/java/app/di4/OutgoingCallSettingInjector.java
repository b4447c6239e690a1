/*
 * Injects an OutgoingCallSettingActivity with a dispatching injector and a new
 * OutgoingCallSettingPresenter built around the activity given at construction. The presenter's
 * CallSettingViewModel comes from a DoubleCheck-wrapped provider. Every inject on the same
 * injector therefore shares one view model, while a new injector starts with a fresh one.
 */
package app.di4;

import app.outgoingcall.CallSettingViewModel;
import app.outgoingcall.OutgoingCallSettingPresenter;
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OutgoingCallSettingInjector implements AndroidInjector {
    public final AppComponent component;
    public final OutgoingCallSettingActivity activity;
    public final Provider<CallSettingViewModel> viewModelProvider;

    public OutgoingCallSettingInjector(AppComponent component, OutgoingCallSettingActivity activity) {
        this.component = component;
        this.activity = activity;
        this.viewModelProvider = DoubleCheck.provider(new CallSettingViewModelProvider<>());
    }

    @Override
    public final void inject(Object instance) {
        OutgoingCallSettingActivity target = (OutgoingCallSettingActivity) instance;
        target.androidInjector = this.component.createDispatchingInjector();
        // The presenter receives this.activity, not instance, so the constructor's activity and
        // the injected one should be the same object. The other six arguments come from component
        // bindings and AppComponent helpers.
        target.presenter = new OutgoingCallSettingPresenter(this.activity, this.component.callSettingsRepositoryProvider.get(), AppComponent.createPhoneCallLauncher(this.component), AppComponent.createCallHistoryRecorder(this.component), this.component.prefixSettingLocalDataSourceProvider.get(), AppComponent.getActionDispatcher(this.component), this.viewModelProvider.get());
    }

    /**
     * This provider keeps no state, and each get builds a new CallSettingViewModel. Only the
     * DoubleCheck wrapper makes the result single per injector.
     */
    public static final class CallSettingViewModelProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new CallSettingViewModel();
        }
    }
}
