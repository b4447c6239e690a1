package app.di4;

import com.welrerio.feature.dalvivel.BulkFollowActivity;

import dagger.android.AndroidInjector;

public final class BulkFollowActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public BulkFollowActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call builds a new injector with the Companion as the module. A non-BulkFollowActivity argument
     * fails at the cast.
     */
    @Override
    public AndroidInjector create(Object arg) {
        BulkFollowActivity.Companion marker = BulkFollowActivity.Companion;
        return new BulkFollowActivityInjector(appComponent, marker, (BulkFollowActivity) arg);
    }
}
