/*
 * Creates a new ColleagueUpdatesActivityInjector for each ColleagueUpdatesActivity, handing it
 * both the app component and the activity. The cast first rejects any other type with
 * ClassCastException.
 */
package app.di4;

import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity;
import dagger.android.AndroidInjector;

public final class ColleagueUpdatesActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ColleagueUpdatesActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ColleagueUpdatesActivity activity = (ColleagueUpdatesActivity) instance;
        return new ColleagueUpdatesActivityInjector(appComponent, activity);
    }
}
