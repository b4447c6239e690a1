/*
 * Creates a MemoListInjector for each MemoListActivity. The injector depends only on the shared
 * AppComponent.
 */
package app.di4;

import com.welrerio.feature.persondetail.memolist.MemoListActivity;
import dagger.android.AndroidInjector;

public final class MemoListSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MemoListSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // A non-MemoListActivity argument throws ClassCastException here, before the injector is
        // made.
        MemoListActivity memoListActivity = (MemoListActivity) activity;
        return new MemoListInjector(component);
    }
}
