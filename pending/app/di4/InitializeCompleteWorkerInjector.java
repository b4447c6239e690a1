/*
 * Gives an InitializeCompleteWorker two use cases. The first is built from the initialize
 * repository, the tracker, an analytics callback and the cache settings. The second is built from
 * analytics, an auth adapter over a sync use case, and the device logging id source. Both are new
 * objects on every inject call.
 */
package app.di4;

import analytics.AnalyticsCallback;
import auth.AuthRepositoryAdapter;
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker;
import dagger.android.AndroidInjector;
import feature.sync.common.InitializeCompleteUseCase;
import feature.sync.common.SyncCompleteUseCase;

public final class InitializeCompleteWorkerInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public InitializeCompleteWorkerInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        InitializeCompleteWorker worker = (InitializeCompleteWorker) instance;
        initializeCompleteUseCase(worker, new InitializeCompleteUseCase(appComponent.initializeRepositoryProvider.get(), AppComponent.provideTracker(appComponent), new AnalyticsCallback(5, appComponent.createAnalytics()), appComponent.createCacheSettings()));
        // This builds the same SyncCompleteUseCase as TelvaViaHoldersInjector's worker branch.
        // createAnalytics is called again here, so each use case gets the result of its own call.
        syncCompleteUseCase(worker, new SyncCompleteUseCase(appComponent.createAnalytics(), new AuthRepositoryAdapter(appComponent.createSyncUseCase()), appComponent.deviceLoggingIdSourceProvider.get()));
    }

    private static void initializeCompleteUseCase(InitializeCompleteWorker instance, InitializeCompleteUseCase initializeCompleteUseCase) {
        instance.initializeCompleteUseCase = initializeCompleteUseCase;
    }

    private static void syncCompleteUseCase(InitializeCompleteWorker instance, SyncCompleteUseCase syncCompleteUseCase) {
        instance.syncCompleteUseCase = syncCompleteUseCase;
    }
}
