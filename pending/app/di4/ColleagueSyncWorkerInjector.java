/*
 * Injects a ColleagueSyncWorker: it assembles a ColleagueSyncUseCase from six app-component
 * factory calls, then sets the tracker, repository and a NonFatalErrorReporter on the worker. The
 * use case and the reporter are new objects on every inject call.
 */
package app.di4;

import com.welrerio.feature.synchronize.common.ColleagueSyncWorker;
import dagger.android.AndroidInjector;
import feature.sync.common.ColleagueSyncUseCase;
import feature.sync.common.NonFatalErrorReporter;

public final class ColleagueSyncWorkerInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ColleagueSyncWorkerInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        ColleagueSyncWorker worker = (ColleagueSyncWorker) instance;
        // The six create calls run left to right as arguments before the use case is constructed,
        // and the worker keeps the result in its useCase field.
        injectUseCase(worker, new ColleagueSyncUseCase(this.appComponent.createCacheSettings(), this.appComponent.createCompanyRepository(), this.appComponent.createDebugStorage(), this.appComponent.createSyncUseCase(), this.appComponent.createAnalytics(), this.appComponent.createMeBadgeSource()));
        worker.analytics = AppComponent.provideTracker(this.appComponent);
        worker.repository = AppComponent.provideRepository(this.appComponent);
        injectSyncWorkerErrorLogger(worker, new NonFatalErrorReporter());
    }

    private static void injectUseCase(ColleagueSyncWorker instance, ColleagueSyncUseCase useCase) {
        instance.useCase = useCase;
    }

    private static void injectSyncWorkerErrorLogger(ColleagueSyncWorker instance, NonFatalErrorReporter syncWorkerErrorLogger) {
        instance.syncWorkerErrorLogger = syncWorkerErrorLogger;
    }
}
