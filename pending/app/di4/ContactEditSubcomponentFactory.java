package app.di4;

import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity;
import dagger.android.AndroidInjector;

public final class ContactEditSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactEditSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // Each injector gets the Companion as the module. A target that is not a ContactEditActivity
        // throws ClassCastException.
        return new ContactEditActivityInjector(component, ContactEditActivity.Companion, (ContactEditActivity) activity);
    }
}
