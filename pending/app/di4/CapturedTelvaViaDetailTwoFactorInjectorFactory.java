package app.di4;

import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity;
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity;
import dagger.android.AndroidInjector;

/**
 * Index 0 serves CapturedTelvaViaDetailActivity, and any other index serves
 * TwoFactorAuthenticationActivity.
 */
public final class CapturedTelvaViaDetailTwoFactorInjectorFactory implements AndroidInjector.Factory {
    public final int index;
    public final AppComponent component;

    public CapturedTelvaViaDetailTwoFactorInjectorFactory(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {

        // The index picks the binding this shared factory stands for.
        switch (index) {
            case 0:
                // This cast is only a type check. CapturedTelvaViaDetailInjector receives just the
                // component.
                final CapturedTelvaViaDetailActivity activity = (CapturedTelvaViaDetailActivity) instance;
                return new CapturedTelvaViaDetailInjector(component);
            default:
                return new TwoFactorAuthenticationActivityInjector(component, (TwoFactorAuthenticationActivity) instance);
        }
    }
}
