/*
 * Injects a PersonInfoHost with a dispatching injector and a PresenterImpl. The presenter is built
 * from the app component's preferences, me repository, HTTP client, image loader, user session,
 * device auth source and API client. The constructor wraps the nested provider in SingleCheck, so
 * the presenter is built on the first inject and reused by later calls on the same injector.
 */
package app.di4;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.internal.SingleCheck;
import newshost.PersonInfoHost;
import newshost.PresenterImpl;

public final class PersonInfoMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final Provider<PresenterImpl> provider;

    public PersonInfoMembersInjector(AppComponent component2) {
        this.component = component2;
        this.provider = SingleCheck.provider(new PersonInfoProvider(component2));
    }

    @Override
    public final void inject(Object object) {
        PersonInfoHost target = (PersonInfoHost) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.presenter = this.provider.get();
    }

    public static final class PersonInfoProvider<T> implements Provider<T> {
        public final AppComponent component;

        public PersonInfoProvider(AppComponent component2) {
            this.component = component2;
        }

        @Override
        public final T get() {
            // The argument order must match the PresenterImpl constructor. CardInjector's provider
            // passes the same seven values in the same order.
            return (T) new PresenterImpl(this.component.appPreferencesProvider.get(), this.component.meRepositoryProvider.get(), this.component.meHttpClientProvider.get(), this.component.imageLoaderProvider.get(), this.component.userSessionProvider.get(), this.component.createDeviceAuthSource(), this.component.apiClientProvider.get());
        }
    }
}
