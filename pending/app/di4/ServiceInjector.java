/*
 * Injects one of two types depending on caseIndex. Index 0 treats the instance as a
 * ContactShareBottomSheet and gives it a new view model factory, a dispatching injector and a
 * tracker. Any other value treats it as a PrefixConfirmDialog and gives it a dispatching injector
 * and the settings use case.
 */
package app.di4;

import app.handlers.ContactShareBottomSheet;
import app.obvatix.PrefixConfirmDialog;
import dagger.android.AndroidInjector;
import viewmodel.ContactShareViewModelFactory;

public final class ServiceInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final int caseIndex;

    public ServiceInjector(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // ServiceInjectorFactory passes 0 or 1 to match the instance it cast, so this switch must
        // keep the same split or the cast throws.
        switch (caseIndex) {
            case 0:
                ContactShareBottomSheet sheet = (ContactShareBottomSheet) instance;
                injectViewModelFactory(sheet, new ContactShareViewModelFactory());
                sheet.androidInjector = this.appComponent.createDispatchingInjector();
                sheet.tracker = AppComponent.provideTracker(this.appComponent);
                break;
            default:
                PrefixConfirmDialog dialog = (PrefixConfirmDialog) instance;
                dialog.androidInjector = this.appComponent.createDispatchingInjector();
                dialog.settingsUseCase = this.appComponent.settingsUseCaseProvider.get();
                break;
        }
    }

    private static void injectViewModelFactory(ContactShareBottomSheet instance, ContactShareViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
