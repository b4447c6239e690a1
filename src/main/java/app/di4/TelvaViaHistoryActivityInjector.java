/*
 * Injects a TelvaViaHistoryActivity with a dispatching injector, a TelvaViaHistoryPresenter, a
 * TelvaViaHistoryAdapter and an image preview router. Two DoubleCheck providers backed by
 * SwitchingProvider supply the bound activity in two roles: as the FragmentActivity the adapter
 * needs, and as its item click listener. The presenter and adapter receive the bound activity, not
 * the one passed to inject.
 */
package app.di4;

import androidx.fragment.app.FragmentActivity;
import app.personhistory.TelvaViaHistoryPresenter;
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity;
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryAdapter;
import dagger.android.AndroidInjector;

public final class TelvaViaHistoryActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final TelvaViaHistoryActivity activity;

    public final TelvaViaHistoryActivity.Placeholder module;

    /**
     * DoubleCheck caches the first value, so repeated inject calls reuse the same activity object.
     * Id 0 selects the FragmentActivity role.
     */
    public final javax.inject.Provider<FragmentActivity> fragmentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FragmentActivity>(this, 0));

    /**
     * Id 1 yields the activity as the adapter's history item click listener, also cached after the
     * first get.
     */
    public final javax.inject.Provider<TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder.OnHistoryItemClickListener> viewModelProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder.OnHistoryItemClickListener>(this, 1));

    public TelvaViaHistoryActivityInjector(AppComponent appComponent, TelvaViaHistoryActivity.Placeholder module, TelvaViaHistoryActivity activity) {
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        TelvaViaHistoryActivity target = (TelvaViaHistoryActivity) instance;
        target.androidInjector = this.appComponent.createDispatchingInjector();
        injectPresenter(target, new TelvaViaHistoryPresenter(this.activity));
        // The adapter's arguments are resolved left to right. Both local providers return the
        // bound activity, so the adapter sees one object as both its host and its click listener.
        injectAdapter(target, new TelvaViaHistoryAdapter(this.fragmentProvider.get(), this.appComponent.imageLoaderProvider.get(), this.appComponent.viewModelFactoryProvider.get(), this.appComponent.userSessionProvider.get(), this.viewModelProvider.get()));
        target.imagePreviewModuleRouter = AppComponent.provideImagePreviewModuleRouter(this.appComponent);
    }

    private static void injectPresenter(TelvaViaHistoryActivity instance, TelvaViaHistoryPresenter presenter) {
        instance.presenter = presenter;
    }

    private static void injectAdapter(TelvaViaHistoryActivity instance, TelvaViaHistoryAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Returns a value by id: 0 and 1 both return the bound activity, cast to whatever type the
     * caller's provider declares. Other ids throw AssertionError.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final TelvaViaHistoryActivityInjector owner;

        public final int id;

        public SwitchingProvider(TelvaViaHistoryActivityInjector owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: {
                    TelvaViaHistoryActivity.Placeholder module = owner.module;
                    return (T) owner.activity;
                }
                case 1: {
                    TelvaViaHistoryActivity.Placeholder module = owner.module;
                    // Unchecked cast of the activity to the click listener. TelvaViaHistoryActivity
                    // must implement OnHistoryItemClickListener, or building the adapter fails
                    // with ClassCastException.
                    return (T) owner.activity;
                }
                default: 
                throw new AssertionError(id);
            }
        }
    }
}
