/*
 * Injects a TelvaViaDetailActivity with its dispatching injector, view model factory, presenter,
 * navigator, action creator and coordinator, all taken from the AppComponent. The constructor
 * wraps a TelvaViaDetailProvider with ProviderCache.wrap, and that provider yields the activity's
 * lifecycle scope. inject builds the action creator from a Dispatcher, which joins the API client
 * to the activity's scope key, and from that coroutine scope. It then calls
 * initializeTelvaViaDetail before it sets the coordinator.
 */
package app.di4;

import androidx.lifecycle.LifecycleOwnerKt;
import dagger.internal.Preconditions;
import app.client.ApiClient;
import app.personDetail.RecentlyViewedTelvaViaActionCreator;
import app.scope.Dispatcher;
import screeninstance.ScopeHolder;
import screeninstance.ScopeHolder.ActivityScope;
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity;
import concurrency.ScreenScope;
import dagger.android.AndroidInjector;
import scoping.ProviderCache;
import scoping.ValueProvider;

public final class TelvaViaDetailInjector implements AndroidInjector {
    public final AppComponent component;
    public final TelvaViaDetailActivity activity;
    /**
     * Supplies the coroutine scope that the action creator receives. It is made once for each
     * injector, in the constructor.
     */
    public final ValueProvider<ScreenScope> coroutineScopeProvider;

    public TelvaViaDetailInjector(AppComponent component, TelvaViaDetailActivity activity) {
        this.component = component;
        this.activity = activity;
        // The provider keeps this injector and reads its activity field when get is called, so
        // activity has to be assigned before this line.
        coroutineScopeProvider = ProviderCache.wrap(new TelvaViaDetailProvider<>(this));
    }

    @Override
    public void inject(Object instance) {
        TelvaViaDetailActivity target = (TelvaViaDetailActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.presenter = AppComponent.provideTelvaViaDetailPresenter(component);
        target.navigator = AppComponent.provideNavigator(component);
        ApiClient apiClient = component.apiClientProvider.get();
        // The key comes from ScopeHolder for the activity captured at construction. checkNotNull
        // throws NullPointerException if that key is null, which stops injection before the action
        // creator is built.
        ActivityScope scope = ScopeHolder.Provider.INSTANCE.getOrCreateForActivity(activity).getKey();
        Preconditions.checkNotNull(scope);
        target.actionCreator = new RecentlyViewedTelvaViaActionCreator(new Dispatcher(apiClient, scope), coroutineScopeProvider.get(), component.apiErrorHandlerProvider.get(), component.resourceProviderProvider.get());
        AppComponent.initializeTelvaViaDetail(component);
        target.coordinator = AppComponent.provideCoordinator(component);
    }

    /**
     * Adapts the owner's activity lifecycle scope to ValueProvider. The cast to T is unchecked, so
     * a type mismatch would show only where the value is used.
     */
    public static final class TelvaViaDetailProvider<T> implements ValueProvider<T> {
        public final TelvaViaDetailInjector owner;

        public TelvaViaDetailProvider(TelvaViaDetailInjector owner) {
            this.owner = owner;
        }

        @Override
        public T get() {
            // Scope tied to the activity's lifecycle
            return (T) LifecycleOwnerKt.getLifecycleScope(owner.activity);
        }
    }
}
