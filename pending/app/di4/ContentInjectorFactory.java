/*
 * Turns a ContentFragment into an ActivityScopedFragmentInjector, with a new
 * ContentFragment.Module on each create call. An argument of any other type fails the cast with
 * ClassCastException.
 */
package app.di4;

import content.ContentFragment;
import dagger.android.AndroidInjector;

public final class ContentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContentInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ContentFragment fragment = (ContentFragment) obj;
        return new ActivityScopedFragmentInjector(this.component, new ContentFragment.Module(), fragment);
    }
}
