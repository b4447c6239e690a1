/*
 * Injects MellaFenActivity with a dispatching injector, a new MellaFenPresenter and an image
 * loader. The presenter is built on each inject call from the colleague and me repositories, an
 * event logger and an error handler. Its view is the activity captured at construction, not the
 * injected target.
 */
package app.di4;

import com.welrerio.feature.contactdetail.MellaFenActivity;
import dagger.android.AndroidInjector;
import app.handlers.MellaFenPresenter;

public final class MellaFenInjector implements AndroidInjector {
    public final MellaFenActivity activityRef;
    public final AppComponent component;

    public MellaFenInjector(AppComponent component2, MellaFenActivity mellaFenActivity) {
        this.component = component2;
        this.activityRef = mellaFenActivity;
    }

    @Override
    public final void inject(Object object) {
        MellaFenActivity target = (MellaFenActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.presenter = new MellaFenPresenter(
                this.activityRef,
                this.component.colleagueRepositoryProvider.get(),
                this.component.meRepositoryProvider.get(),
                AppComponent.createEventLogger(this.component),
                AppComponent.createErrorHandler(this.component)
        );
        // Uses the colleague image loader provider, not the biz card image loader used by
        // TelvaViaSelectInjector.
        target.imageLoader = this.component.colleagueImageLoaderProvider.get();
    }
}
