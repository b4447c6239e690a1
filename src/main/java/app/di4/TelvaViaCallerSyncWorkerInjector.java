package app.di4;

import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker;
import dagger.android.AndroidInjector;
import feature.sync.common.NonFatalErrorReporter;

/**
 * Fills a TelvaViaCallerSyncWorker, which gets no androidInjector. The error logger is a new
 * NonFatalErrorReporter on every inject rather than a component binding.
 */
public final class TelvaViaCallerSyncWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public TelvaViaCallerSyncWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        TelvaViaCallerSyncWorker target = (TelvaViaCallerSyncWorker) instance;
        target.telvaViaApi = this.component.telvaViaApiProvider.get();
        target.telvaViaCallerLocalDataSource = AppComponent.createTelvaViaCallerLocalDataSource(this.component);
        target.cacheSettingLocalDataSource = this.component.cacheSettingLocalDataSourceProvider.get();
        target.syncWorkerErrorLogger = new NonFatalErrorReporter();
    }
}
