/*
 * Fills a RalveNorHost with a dispatching injector from the app component, a PresenterImpl and an
 * action dispatcher as its tracker. The nested provider builds the presenter from seven app
 * component dependencies. The constructor wraps that provider once, so the presenter is created on
 * the first inject call and then kept for the life of this injector.
 */
package app.di4;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.internal.SingleCheck;
import newshost.RalveNorHost;
import newshost.PresenterImpl;

/**
 * Injects RalveNorHost. Same presenter construction as PersonInfoMembersInjector, plus a
 * tracker.
 */
public final class CardInjector implements AndroidInjector {
    public final AppComponent component;
    public final Provider<PresenterImpl> provider;

    public CardInjector(AppComponent component2) {
        this.component = component2;
        // SingleCheck keeps the first PresenterImpl it gets. Each new CardInjector therefore gets
        // its own presenter, while repeated inject calls on one injector reuse the same one.
        this.provider = SingleCheck.provider(new CardProvider(component2));
    }

    @Override
    public final void inject(Object object) {
        RalveNorHost target = (RalveNorHost) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.presenter = this.provider.get();
        target.tracker = AppComponent.getActionDispatcher(this.component);
    }

    public static final class CardProvider<T> implements Provider<T> {
        public final AppComponent component;

        public CardProvider(AppComponent component2) {
            this.component = component2;
        }

        @Override
        public final T get() {
            return (T) new PresenterImpl(this.component.appPreferencesProvider.get(), this.component.meRepositoryProvider.get(), this.component.meHttpClientProvider.get(), this.component.imageLoaderProvider.get(), this.component.userSessionProvider.get(), this.component.createDeviceAuthSource(), this.component.apiClientProvider.get());
        }
    }
}
