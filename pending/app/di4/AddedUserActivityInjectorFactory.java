/*
 * Builds an AddedUserActivityInjector for an AddedUserActivity; the new injector holds only the
 * app component, not the activity.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.AddedUserActivity;
import dagger.android.AndroidInjector;

public final class AddedUserActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AddedUserActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only checks the type; a wrong type throws ClassCastException.
        AddedUserActivity activity = (AddedUserActivity) instance;
        return new AddedUserActivityInjector(appComponent);
    }
}
