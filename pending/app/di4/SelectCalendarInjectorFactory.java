package app.di4;

import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with a new EmptyMarker each call. Arguments other than
 * SelectCalendarActivity throw ClassCastException.
 */
public final class SelectCalendarInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SelectCalendarInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        SelectCalendarActivity activity = (SelectCalendarActivity) obj;
        return new SelectCalendarActivityInjector(this.component, SelectCalendarActivity.Companion, activity);
    }
}
