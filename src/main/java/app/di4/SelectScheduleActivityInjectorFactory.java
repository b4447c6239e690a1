package app.di4;

import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity;
import dagger.android.AndroidInjector;

public final class SelectScheduleActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SelectScheduleActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        SelectScheduleActivity activity = (SelectScheduleActivity) instance;
        SelectScheduleActivity.Companion module = new SelectScheduleActivity.Companion();
        // Each activity gets a newly built companion module, passed along with the activity to its
        // own SelectScheduleActivityInjector.
        return new SelectScheduleActivityInjector(appComponent, module, activity);
    }
}
