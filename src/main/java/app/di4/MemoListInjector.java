/*
 * Injects a MemoListActivity with the component's dispatching injector, a view model factory, and
 * a progress handler.
 */
package app.di4;

import com.welrerio.feature.persondetail.memolist.MemoListActivity;
import dagger.android.AndroidInjector;

public final class MemoListInjector implements AndroidInjector {
    public final AppComponent component;

    public MemoListInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        MemoListActivity target = (MemoListActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        // progressHandler is filled from provideNavigator, the same provider that
        // TelvaViaDetailInjector uses for its navigator field.
        target.progressHandler = AppComponent.provideNavigator(component);
    }
}
