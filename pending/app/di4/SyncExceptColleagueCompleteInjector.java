/*
 * Injects a SyncExceptColleagueCompleteWorker by giving it a PlannedRecruitmentText built from the
 * component's resources.
 */
package app.di4;

import app.company.detail.PlannedRecruitmentText;
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker;
import dagger.android.AndroidInjector;

public final class SyncExceptColleagueCompleteInjector implements AndroidInjector {
    public final AppComponent component;

    public SyncExceptColleagueCompleteInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call creates a new PlannedRecruitmentText. An instance that is not a
     * SyncExceptColleagueCompleteWorker throws ClassCastException.
     */
    @Override
    public void inject(Object instance) {
        ((SyncExceptColleagueCompleteWorker) instance).plannedRecruitmentText = new PlannedRecruitmentText(component.getResources());
    }
}
