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
        SelectScheduleActivity.Companion module = SelectScheduleActivity.Companion;
        // Each activity gets its own SelectScheduleActivityInjector, with the activity's companion
        // as the module.
        return new SelectScheduleActivityInjector(appComponent, module, activity);
    }
}
