/*
 * Fills an InAppPromotionBroadcastReceiver with a promotion repository, tracker, router and
 * account repository. All four come from static AppComponent helpers applied to the component held
 * since construction.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.inapppromotion.InAppPromotionBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class InAppPromotionReceiverInjector implements AndroidInjector {
    public final AppComponent component;

    public InAppPromotionReceiverInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // No androidInjector is set here, unlike the activity injectors. A receiver of another
        // type throws ClassCastException at this cast.
        InAppPromotionBroadcastReceiver target = (InAppPromotionBroadcastReceiver) instance;
        target.promotionRepository = AppComponent.createPromotionRepository(this.component);
        target.tracker = AppComponent.getActionDispatcher(this.component);
        target.router = AppComponent.createRouter(this.component);
        target.accountRepository = AppComponent.createAccountRepository(this.component);
    }
}
