/*
 * Turns a BeldaTraBottomSheetFragment into a PersonFragmentMembersInjector. The factory keeps only
 * the app component, and it reads the static companion anew on each create call.
 */
package app.di4;

import dagger.android.AndroidInjector;
import person.share.BeldaTraBottomSheetFragment;

public final class SubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Serves BeldaTraBottomSheetFragment. Each fragment gets its own members injector,
        // with BeldaTraCompanion as the module.
        BeldaTraBottomSheetFragment fragment = (BeldaTraBottomSheetFragment) instance;
        // The companion is a static member, so every injector receives the same module object.
        BeldaTraBottomSheetFragment.BeldaTraCompanion module = BeldaTraBottomSheetFragment.BeldaTraCompanion;
        return new PersonFragmentMembersInjector(appComponent, module, fragment);
    }
}
