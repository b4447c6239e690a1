/*
 * Injects RenewalTelvaViaNewsActivity with a dispatching injector, image loader, controller,
 * locale setting, news tracker and company detail launcher. The controller receives the activity
 * captured at construction, an action dispatcher and the locale setting.
 */
package app.di4;

import hw.RenewalTelvaViaNewsController;
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity;
import dagger.android.AndroidInjector;
import app.location.LocaleSetting;

public final class RenewalTelvaViaNewsInjector implements AndroidInjector {
    public final RenewalTelvaViaNewsActivity activity;
    public final AppComponent component;

    public RenewalTelvaViaNewsInjector(AppComponent component2, RenewalTelvaViaNewsActivity renewalTelvaViaNewsActivity) {
        this.component = component2;
        this.activity = renewalTelvaViaNewsActivity;
    }

    @Override
    public final void inject(Object object) {
        RenewalTelvaViaNewsActivity target = (RenewalTelvaViaNewsActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.imageLoader = this.component.telvaViaImageLoaderProvider.get();
        target.presenter = new RenewalTelvaViaNewsController(this.activity, AppComponent.getActionDispatcher(this.component), LocaleSetting.INSTANCE.invoke(0));
        // LocaleSetting.INSTANCE.invoke(0) is called separately for the controller and for this
        // field instead of reusing one result.
        target.localeSetting = LocaleSetting.INSTANCE.invoke(0);
        target.tracker = AppComponent.createNewsTracker(this.component);
        target.companyDetailLauncher = AppComponent.createCompanyDetailLauncher(this.component);
    }
}
