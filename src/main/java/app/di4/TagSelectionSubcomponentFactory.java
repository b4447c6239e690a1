/*
 * Creates a TagSelectionInjector for each TagSelectionActivity, bound to the shared AppComponent.
 */
package app.di4;

import com.welrerio.feature.tag.TagSelectionActivity;
import dagger.android.AndroidInjector;

public final class TagSelectionSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TagSelectionSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // A non-TagSelectionActivity argument throws ClassCastException before the injector is
        // built.
        return new TagSelectionInjector(component, (TagSelectionActivity) activity);
    }
}
