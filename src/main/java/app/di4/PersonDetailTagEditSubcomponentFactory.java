/*
 * Creates a PersonDetailTagEditInjector for each PersonDetailTagEditActivity, bound to the shared
 * AppComponent, with no module object passed.
 */
package app.di4;

import com.welrerio.feature.tag.PersonDetailTagEditActivity;
import dagger.android.AndroidInjector;

public final class PersonDetailTagEditSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PersonDetailTagEditSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // An argument that is not a PersonDetailTagEditActivity throws ClassCastException here.
        return new PersonDetailTagEditInjector(component, (PersonDetailTagEditActivity) activity);
    }
}
