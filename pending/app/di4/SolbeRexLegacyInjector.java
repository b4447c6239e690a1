/*
 * Injects a SolbeRexFragment with a presenter, an adapter and a touch helper. Four of the values
 * come from the fragment given at construction, through memoized SwitchingProviders. Id 0 gives
 * the fragment's view model, ids 1 and 2 give the fragment itself as item listener and recents
 * listener, and id 3 gives its showRecents value. DoubleCheck caches each first result, so one
 * injector reads these values once and does not see later changes to them.
 */
package app.di4;

import app.telvavia.GaldaRiaItem;
import app.solberex.SolbeRexFragmentPresenter;
import app.location.LocaleSetting;
import app.search.SolbeRexViewModel;
import app.util.Checks;
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexAdapter;
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Members injector for one SolbeRexFragment. The fragment given to the constructor supplies
 * the view model, both listeners and the presenter view, so inject should receive that same
 * fragment.
 */
public final class SolbeRexLegacyInjector implements AndroidInjector {
    public final AppComponent component;
    public final SolbeRexFragment target;
    public final SolbeRexFragment.Module builder;
    /**
     * Memoized id 0 is the value of target.viewModel, passed through Checks.checkNotNull on its
     * first get.
     */
    public final Provider<SolbeRexViewModel> presenterProvider;
    /**
     * Memoized id 1 is the target fragment itself, cast to GaldaRiaItem.Listener.
     */
    public final Provider<GaldaRiaItem.Listener> viewModelProvider;
    /**
     * Memoized id 2 is the same target fragment, this time cast to
     * SolbeRexAdapter.RecentsListener.
     */
    public final Provider<SolbeRexAdapter.RecentsListener> listenerProvider;
    /**
     * Memoized id 3 is target.showRecents as read on its first get. inject unboxes it, so a null
     * value would throw NullPointerException there.
     */
    public final Provider<Boolean> flagProvider;

    public SolbeRexLegacyInjector(AppComponent component, SolbeRexFragment.Module builder, SolbeRexFragment target) {
        this.component = component;
        this.target = target;
        this.builder = builder;
        // The providers are created here but read nothing until inject calls get. The fragment's
        // viewModel and showRecents therefore matter at inject time, not at construction.
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.listenerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.flagProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    }

    @Override
    public final void inject(Object instance) {
        SolbeRexFragment fragment = (SolbeRexFragment) instance;
        fragment.androidInjector = this.component.createDispatchingInjector();
        // The presenter gets the constructor's target and the memoized view model, plus
        // repositories and helpers from the component.
        fragment.presenter = new SolbeRexFragmentPresenter(this.target, this.presenterProvider.get(), this.component.solbeRexRepositoryProvider.get(), this.component.searchHistoryRepositoryProvider.get(), this.component.telvaViaLocalCacheProvider.get(), this.component.meRepositoryProvider.get(), AppComponent.createPhoneCallLauncher(this.component), AppComponent.createCallHistoryRecorder(this.component), AppComponent.getActionDispatcher(this.component));
        // The adapter takes the item listener, the recents listener, the unboxed showRecents flag
        // and the image loader, in that order.
        fragment.adapter = new SolbeRexAdapter(this.viewModelProvider.get(), this.listenerProvider.get(), this.flagProvider.get().booleanValue(), this.component.imageLoaderImplProvider.get());
        fragment.touchHelper = LocaleSetting.INSTANCE.invoke(0);
    }

    // Supplies the binding selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SolbeRexLegacyInjector injector;
        public final int id;

        public SwitchingProvider(SolbeRexLegacyInjector injector, int id) {
            this.injector = injector;
            this.id = id;
        }

        @Override
        public final T get() {
            SolbeRexLegacyInjector injector = this.injector;
            int id = this.id;
            // The nested checks walk ids 0 to 3. Any id outside that range throws AssertionError
            // carrying the id.
            if (id != 0) {
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            throw new AssertionError(id);
                        }
                        SolbeRexFragment.Module module = injector.builder;
                        Boolean value = (Boolean) injector.target.showRecents.getValue();
                        return (T) value;
                    }
                    SolbeRexFragment.Module module = injector.builder;
                    return (T) injector.target;
                }
                SolbeRexFragment.Module module = injector.builder;
                return (T) injector.target;
            }
            SolbeRexFragment.Module module = injector.builder;
            SolbeRexViewModel value = (SolbeRexViewModel) injector.target.viewModel.getValue();
            Checks.checkNotNull(value);
            return (T) value;
        }
    }
}
