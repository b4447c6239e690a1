package app.di4;

import virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment;
import dagger.android.AndroidInjector;

public final class ModuleFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ModuleFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Only VirtualCardExchangeHistoryFragment is served, and each call gets a fresh injector with
        // the fragment's Companion as its module.
        return new VirtualCardExchangeHistoryFragmentInjector(this.component, VirtualCardExchangeHistoryFragment.Companion, (VirtualCardExchangeHistoryFragment) instance);
    }
}
