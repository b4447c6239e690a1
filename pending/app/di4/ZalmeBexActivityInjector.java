package app.di4;

import com.welrerio.feature.newsdetail.ZalmeBexActivity;

import dagger.android.AndroidInjector;
import app.dispatch.MemoPresenter;

/**
 * Injects a ZalmeBexActivity. inject casts its argument, so any other type throws
 * ClassCastException.
 */
public final class ZalmeBexActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ZalmeBexActivity activity;

    public ZalmeBexActivityInjector(AppComponent appComponent, ZalmeBexActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        ZalmeBexActivity injectee = (ZalmeBexActivity) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        // Bound to the construction-time activity. A new presenter is built on each call.
        injectee.presenter = new MemoPresenter(
                activity,
                AppComponent.eventLogger(appComponent)
        );
        injectee.navigator = AppComponent.navigator(appComponent);
        injectee.browserLauncher = AppComponent.browserLauncher(appComponent);
    }

}
