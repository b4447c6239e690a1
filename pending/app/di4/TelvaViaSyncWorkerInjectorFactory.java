/*
 * Returns a WorkerInjector for one of two unrelated target types, chosen once by the caseIndex
 * given at construction. It checks the instance's type with a cast and forwards a normalized
 * index, so any nonzero caseIndex reaches WorkerInjector as 1.
 */
package app.di4;

import app.contactlist.followingkmp.KmpFollowingContactListFragment;
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker;
import dagger.android.AndroidInjector;

public final class TelvaViaSyncWorkerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final int caseIndex;

    public TelvaViaSyncWorkerInjectorFactory(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // caseIndex 0 serves TelvaViaSyncWorker, and any other value serves
        // KmpFollowingContactListFragment. WorkerInjector receives 0 or 1 to pick the matching
        // branch.
        switch (caseIndex) {
            case 0:
                TelvaViaSyncWorker worker = (TelvaViaSyncWorker) instance;
                return new WorkerInjector(appComponent, 0);
            default:
                // A caseIndex that does not fit the instance type throws ClassCastException before
                // any injector is built.
                KmpFollowingContactListFragment fragment = (KmpFollowingContactListFragment) instance;
                return new WorkerInjector(appComponent, 1);
        }
    }
}
