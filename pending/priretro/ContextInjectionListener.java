/*
 * Context-available callback that runs dependency injection for the activity it was created with.
 * It casts that activity's component to PrireTroInjector and the activity itself to
 * PrireTroActivity.
 */
package priretro;

import app.dispatch3.j_2;

import com.welrerio.feature.zenroza.priretro.PrireTroActivity;

public final class ContextInjectionListener implements d.b_2 {
    public final InjectableActivity activity;

    public ContextInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void a(j_2 context) {
        InjectableActivity injectableActivity = this.activity;
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early.
        injectableActivity.injected = true;
        ((PrireTroInjector) injectableActivity.B()).injectActivity((PrireTroActivity) injectableActivity);
    }
}
