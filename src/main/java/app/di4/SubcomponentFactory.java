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
        // Serves BeldaTraBottomSheetFragment. Each fragment gets a fresh BeldaTraCompanion
        // module and its own members injector.
        BeldaTraBottomSheetFragment fragment = (BeldaTraBottomSheetFragment) instance;
        BeldaTraBottomSheetFragment.BeldaTraCompanion module = new BeldaTraBottomSheetFragment.BeldaTraCompanion();
        return new PersonFragmentMembersInjector(appComponent, module, fragment);
    }
}
