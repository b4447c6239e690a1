/*
 * Fills an InvitationImportFragment for the fragment captured at construction. The constructor
 * wraps two indexed InvitationProvider objects in DoubleCheck. Index 0 builds an input-mode
 * provider from the fragment's activity, index 1 reads the fragment's input mode, and each is
 * computed once per injector. inject builds a new import presenter from both cached values and the
 * invitation repository, then sets the tracker.
 */
package app.di4;

import com.welrerio.domain.constant.InvitationInputMode;

import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import invitationinput.InvitationInputModeProvider;
import feature.invitationimport.InvitationImportFragment;
import feature.invitationimport.InvitationImportPresenter;

public final class InvitationDetailInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final InvitationImportFragment fragment;

    public final InvitationImportFragment.Marker marker;

    public final Provider<InvitationInputModeProvider> providerOne;

    public final Provider<InvitationInputMode> providerTwo;

    public InvitationDetailInjector(
        AppComponent appComponent,
        InvitationImportFragment.Marker marker,
        InvitationImportFragment fragment
    ) {
        this.appComponent = appComponent;
        this.fragment = fragment;
        this.marker = marker;
        // Indices 0 and 1 match the cases in InvitationProvider.get; any other index fails with
        // AssertionError only when get is first called.
        this.providerOne = DoubleCheck.provider(new InvitationProvider(this, 0));
        this.providerTwo = DoubleCheck.provider(new InvitationProvider(this, 1));
    }

    @Override
    public void inject(Object instance) {
        InvitationImportFragment injectee = (InvitationImportFragment) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        // The two get calls trigger the first, cached computations, so a failure from
        // requireActivity or checkNotNull surfaces in this statement.
        injectee.presenter = new InvitationImportPresenter(
            fragment,
            providerOne.get(),
            providerTwo.get(),
            appComponent.invitationRepositoryProvider.get(),
            AppComponent.eventLogger(appComponent)
        );
        injectee.tracker = AppComponent.eventLogger(appComponent);
    }

    public static final class InvitationProvider<T> implements Provider<T> {
        public final InvitationDetailInjector injector;

        public final int b;

        public InvitationProvider(InvitationDetailInjector injector, int b) {
            this.injector = injector;
            this.b = b;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (b) {
                case 0:
                    InvitationDetailInjector injectorVar = this.injector;
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so inject must run after attachment.
                    return (T) new InvitationInputModeProvider(injectorVar.fragment.requireActivity());

                case 1:
                    // A null input mode makes checkNotNull throw NullPointerException, so the
                    // fragment must hold a value before inject.
                    InvitationInputMode value = (InvitationInputMode) this.injector.fragment.inputMode.getValue();
                    Preconditions.checkNotNull(value);
                    return (T) value;

                default:
                    throw new AssertionError(b);
            }
        }
    }
}
