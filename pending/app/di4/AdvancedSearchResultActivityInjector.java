/*
 * Fills the fields of an AdvancedSearchResultActivity for the one activity captured at
 * construction. The constructor wraps three indexed SearchProvider objects in DoubleCheck, so the
 * search query, the adapter listener and the adapter flag are each computed on first use and then
 * cached for this injector's life. inject casts its argument and takes the dispatcher and
 * navigator from AppComponent. It builds a new presenter and adapter from the cached values plus
 * component providers. The presenter and, through the listener, the adapter are tied to the
 * captured activity rather than to the inject argument, so the caller passes that same activity to
 * inject.
 */
package app.di4;

import com.welrerio.domain.entity.SearchQuery;
import com.welrerio.feature.advancedsearch.AdvancedSearchTelvaViaAdapter;
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity;

import app.callbacks2.AdvancedSearchResultPresenter;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.location.LocaleSetting;

public final class AdvancedSearchResultActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final AdvancedSearchResultActivity activity;

    public final AdvancedSearchResultActivity.Companion builder;

    public final Provider<AdvancedSearchTelvaViaAdapter.Listener> listenerProvider;

    public final Provider<SearchQuery> queryProvider;

    public final Provider<Boolean> booleanProvider;

    public AdvancedSearchResultActivityInjector(
        AppComponent appComponent,
        AdvancedSearchResultActivity.Companion builder,
        AdvancedSearchResultActivity activity
    ) {
        this.appComponent = appComponent;
        this.activity = activity;
        this.builder = builder;
        // Indices 0, 1 and 2 select the query, listener and flag cases in SearchProvider.get; any
        // other index throws AssertionError only on first get. Because DoubleCheck caches, the
        // query is read from the activity once, and a later change to searchQuery is not seen by
        // this injector.
        this.queryProvider = DoubleCheck.provider(new SearchProvider(this, 0));
        this.listenerProvider = DoubleCheck.provider(new SearchProvider(this, 1));
        this.booleanProvider = DoubleCheck.provider(new SearchProvider(this, 2));
    }

    @Override
    public void inject(Object instance) {
        AdvancedSearchResultActivity injectee = (AdvancedSearchResultActivity) instance;
        AppComponent appComponent = this.appComponent;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        // queryProvider.get() is the first read of searchQuery, so it must hold a non-null value
        // before inject runs; otherwise checkNotNull throws NullPointerException, and no field
        // after androidInjector gets set.
        injectee.presenter = new AdvancedSearchResultPresenter(
            activity,
            queryProvider.get(),
            appComponent.searchRepositoryProvider.get(),
            appComponent.accountRepositoryProvider.get(),
            LocaleSetting.INSTANCE.invoke(0),
            AppComponent.errorHandler(appComponent),
            AppComponent.errorMessageResolver(appComponent),
            AppComponent.eventLogger(appComponent)
        );
        // The adapter receives the activity itself as its listener (case 1) and the constant true
        // flag (case 2).
        injectee.adapter = new AdvancedSearchTelvaViaAdapter(
            listenerProvider.get(),
            booleanProvider.get(),
            appComponent.telvaViaImageLoaderProvider.get()
        );
        injectee.navigator = AppComponent.navigator(appComponent);
    }

    public static final class SearchProvider<T> implements Provider<T> {
        public final AdvancedSearchResultActivityInjector injector;

        /**
         * Fixed at construction; picks which of the three bindings get returns: 0 the query, 1 the
         * activity as listener, 2 the flag.
         */
        public final int b;

        public SearchProvider(AdvancedSearchResultActivityInjector injector, int b) {
            this.injector = injector;
            this.b = b;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (b) {
                case 0:
                    AdvancedSearchResultActivity.Companion companion = this.injector.builder;
                    SearchQuery value = (SearchQuery) injector.activity.searchQuery.getValue();
                    Preconditions.checkNotNull(value);
                    return (T) value;

                case 1:
                    AdvancedSearchResultActivity.Companion companion0 = this.injector.builder;
                    // The activity itself serves as the adapter listener. If it isn't an
                    // AdvancedSearchTelvaViaAdapter.Listener, the read in inject throws
                    // ClassCastException.
                    return (T) this.injector.activity;

                case 2:
                    AdvancedSearchResultActivity.Companion companion1 = this.injector.builder;
                    // This screen always hands the adapter true.
                    T ret = (T) Boolean.TRUE;
                    return ret;

                default:
                    throw new AssertionError(b);
            }
        }
    }
}
