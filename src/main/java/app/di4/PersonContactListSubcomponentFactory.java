package app.di4;

import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity;
import dagger.android.AndroidInjector;

public final class PersonContactListSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PersonContactListSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // The companion (IntentBuilder) is the module on every call. A non-PersonContactListActivity argument fails this
        // cast with ClassCastException.
        return new PersonContactListActivityInjector(component, PersonContactListActivity.IntentBuilder, (PersonContactListActivity) activity);
    }
}
