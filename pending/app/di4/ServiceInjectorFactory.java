/*
 * Returns a ServiceInjector whose index matches this factory's own caseIndex: 0 for a
 * ContactShareBottomSheet, and 1 for a PrefixConfirmDialog under any other value.
 */
package app.di4;

import app.handlers.ContactShareBottomSheet;
import app.obvatix.PrefixConfirmDialog;
import dagger.android.AndroidInjector;

public final class ServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final int caseIndex;

    public ServiceInjectorFactory(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        switch (caseIndex) {
            case 0:
                ContactShareBottomSheet sheet = (ContactShareBottomSheet) instance;
                return new ServiceInjector(appComponent, 0);
            default:
                // Any nonzero caseIndex collapses to 1 here, which ServiceInjector's default
                // branch accepts.
                PrefixConfirmDialog dialog = (PrefixConfirmDialog) instance;
                return new ServiceInjector(appComponent, 1);
        }
    }
}
