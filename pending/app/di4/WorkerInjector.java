/*
 * Fills either a sync worker or a following-contact-list fragment from AppComponent, choosing the
 * branch by the kind stored at construction. The worker branch takes its sync repository, DAO,
 * notifier, settings repository and work status from component providers, and it gets a new
 * non-fatal error reporter. The fragment branch takes its dispatcher and collaborators from
 * AppComponent accessors.
 */
package app.di4;

import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker;

import dagger.android.AndroidInjector;
import feature.sync.common.NonFatalErrorReporter;
import app.contactlist.followingkmp.KmpFollowingContactListFragment;

public final class WorkerInjector implements AndroidInjector {
    // Selects which target type this shared injector serves.
    public final int kind;
    public final AppComponent appComponent;

    public WorkerInjector(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Kind 0 injects a TelvaViaSyncWorker. Every other value falls to the fragment branch, so a
        // kind that doesn't match the instance shows up only as a ClassCastException here.
        switch (kind) {
            case 0:
                // The worker branch sets no dispatching injector, only the sync-related fields.
                TelvaViaSyncWorker injectee0 = (TelvaViaSyncWorker) instance;
                injectee0.syncRepository = appComponent.syncRepositoryProvider.get();
                injectee0.telvaViaDao = appComponent.telvaViaDaoProvider.get();
                injectee0.syncNotifier = appComponent.syncNotifierProvider.get();
                AppComponent.errorHandler(appComponent);
                AppComponent.errorMessageResolver(appComponent);
                injectee0.settingsRepository = appComponent.settingsRepositoryProvider.get();
                injectee0.workStatus = appComponent.workStatusProvider.get();
                // A new reporter for each worker, built without any component value.
                injectee0.errorReporter = new NonFatalErrorReporter();
                break;

            default:
                // After the dispatcher, the remaining five fields come from static AppComponent
                // accessors that take the component, not from provider fields.
                KmpFollowingContactListFragment injectee1 = (KmpFollowingContactListFragment) instance;
                injectee1.androidInjector = appComponent.dispatchingAndroidInjector();
                injectee1.contactListRepository = AppComponent.contactListRepository(appComponent);
                injectee1.followManager = AppComponent.followManager(appComponent);
                injectee1.contactListTracker = AppComponent.contactListTracker(appComponent);
                injectee1.navigator = AppComponent.navigator(appComponent);
                injectee1.browserLauncher = AppComponent.browserLauncher(appComponent);
                break;
        }
    }
}
