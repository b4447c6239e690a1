/*
 * Fills a ColleagueUpdatesActivity with the dispatcher, the image loader, a new presenter, two
 * routers and the locale setting, taking each from AppComponent, for the activity captured at
 * construction.
 */
package app.di4;

import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity;

import hw.ColleagueUpdatesPresenter;
import dagger.android.AndroidInjector;
import app.location.LocaleSetting;

public final class ColleagueUpdatesActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ColleagueUpdatesActivity activity;

    public ColleagueUpdatesActivityInjector(AppComponent appComponent, ColleagueUpdatesActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        ColleagueUpdatesActivity injectee = (ColleagueUpdatesActivity) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        injectee.imageLoader = appComponent.telvaViaImageLoaderProvider.get();
        // The presenter is bound to the captured activity and gets the component's action
        // dispatcher; a new one is made on every inject.
        injectee.presenter = new ColleagueUpdatesPresenter(
                activity,
                AppComponent.getActionDispatcher(appComponent)
        );
        // Both routers come from AppComponent factory methods, whereas ZalmeBexActivityInjector
        // constructs its own.
        injectee.router = AppComponent.provideRouter(appComponent);
        injectee.companyDetailRouter = AppComponent.createCompanyDetailLauncher(appComponent);
        injectee.localeSetting = LocaleSetting.INSTANCE.invoke(0);
    }
}
