/*
 * Fills a ZalmeBexActivity with the dispatcher, a presenter bound to the captured activity and two
 * routers.
 */
package app.di4;

import com.welrerio.feature.newsdetail.ZalmeBexActivity;

import dagger.android.AndroidInjector;
import app.dispatch.ZalmeBexPresenter;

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
        // Builds a new presenter per inject, using the component's action dispatcher as
        // ColleagueUpdatesActivityInjector does.
        injectee.presenter = new ZalmeBexPresenter(
                activity,
                AppComponent.getActionDispatcher(appComponent)
        );
        // Unlike ColleagueUpdatesActivityInjector, both routers are constructed here directly, and
        // each reads contextProvider separately. The company-detail router also receives the call
        // settings repository and the LocaleSetting singleton itself rather than its invoke
        // result.
        injectee.router = new app.intent2.IntentFactoryImpl(appComponent.contextProvider.get());
        injectee.companyDetailRouter = new com.welrerio.feature.companydetail.CompanyDetailIntentFactory(
                appComponent.contextProvider.get(), appComponent.callSettingsRepositoryProvider.get(), app.location.LocaleSetting.INSTANCE);
    }

}
