/*
 * Sets the dispatching injector, image loader, me local data source, string resolver and tracker
 * on a TelvaViaSelectActivity.
 */
package app.di4;

import com.welrerio.feature.contactdetail.TelvaViaSelectActivity;
import dagger.android.AndroidInjector;
import js.SelectedTelvaVia;

/**
 * Field injector for TelvaViaSelectActivity. It holds no activity reference, so it fills whichever
 * instance is passed to inject.
 */
public final class TelvaViaSelectInjector implements AndroidInjector {
    public final AppComponent component;

    public TelvaViaSelectInjector(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final void inject(Object object) {
        TelvaViaSelectActivity target = (TelvaViaSelectActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.imageLoader = this.component.telvaViaImageLoaderProvider.get();
        // The local data source is taken from the me repository rather than injected directly, so
        // the repository provider is queried on every inject call.
        target.meLocalDataSource = this.component.meRepositoryProvider.get().getDataSource();
        // A new string resolver is built on each inject call around the component's context.
        target.stringResolver = new SelectedTelvaVia.StringResolver(this.component.contextProvider.get());
        target.tracker = AppComponent.getActionDispatcher(this.component);
    }
}
