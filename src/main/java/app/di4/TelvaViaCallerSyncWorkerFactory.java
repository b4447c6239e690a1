/*
 * Returns a new TelvaViaCallerSyncWorkerInjector on each call. The instance is ignored here and
 * typed only when that injector's inject casts it.
 */
package app.di4;

import dagger.android.AndroidInjector;

public final class TelvaViaCallerSyncWorkerFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TelvaViaCallerSyncWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return new TelvaViaCallerSyncWorkerInjector(this.component);
    }
}
