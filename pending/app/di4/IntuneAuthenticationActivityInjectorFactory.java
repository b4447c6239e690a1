package app.di4;

import com.welrerio.legacy.presentation.signin.IntuneAuthenticationActivity;
import dagger.android.AndroidInjector;

public final class IntuneAuthenticationActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public IntuneAuthenticationActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        IntuneAuthenticationActivity activity = (IntuneAuthenticationActivity) instance;
        // No module object is built here. The injector receives just the app component and the
        // activity.
        return new IntuneAuthenticationActivityMembersInjector(appComponent, activity);
    }
}
