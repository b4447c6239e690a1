/*
 * Returns a ColleagueSyncWorkerInjector for a ColleagueSyncWorker, after checking the instance's
 * type by casting it.
 */
package app.di4;

import com.welrerio.feature.synchronize.common.ColleagueSyncWorker;
import dagger.android.AndroidInjector;

public final class ColleagueSyncWorkerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ColleagueSyncWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The injector is not bound to this worker and casts the instance again in inject.
        ColleagueSyncWorker worker = (ColleagueSyncWorker) instance;
        return new ColleagueSyncWorkerInjector(appComponent);
    }
}
