/*
 * Sets dependencies, drawn from the app component on each inject call, on whichever of its two
 * targets the caseIndex names. ActivityInjectorFactory creates it with index 0 for the activity
 * and 1 for the worker, and caseIndex is final, so one instance serves one type. The worker branch
 * builds its SyncCompleteUseCase the same way InitializeCompleteWorkerInjector does.
 */
package app.di4;

import auth.AuthRepositoryAdapter;
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity;
import com.welrerio.feature.synchronize.common.SyncCompleteWorker;
import dagger.android.AndroidInjector;
import feature.sync.common.SyncCompleteUseCase;

/**
 * Handles two unrelated targets. caseIndex 0 injects TelvaViaHoldersActivity, and any other value
 * injects SyncCompleteWorker. The index must match the instance type, or the cast throws.
 */
public final class TelvaViaHoldersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final int caseIndex;

    public TelvaViaHoldersInjector(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        switch (caseIndex) {
            case 0:
                TelvaViaHoldersActivity activity = (TelvaViaHoldersActivity) instance;
                activity.androidInjector = this.appComponent.createDispatchingInjector();
                activity.userSession = this.appComponent.userSessionProvider.get();
                activity.router = AppComponent.provideRouter(this.appComponent);
                break;
            default:
                SyncCompleteWorker worker = (SyncCompleteWorker) instance;
                // Only the use case is set here; the worker gets no dispatching injector, unlike
                // the activity branch.
                syncCompleteUseCase(worker, new SyncCompleteUseCase(this.appComponent.createAnalytics(), new AuthRepositoryAdapter(this.appComponent.createSyncUseCase()), this.appComponent.deviceLoggingIdSourceProvider.get()));
                break;
        }
    }

    private static void syncCompleteUseCase(SyncCompleteWorker instance, SyncCompleteUseCase syncCompleteUseCase) {
        instance.syncCompleteUseCase = syncCompleteUseCase;
    }
}
