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
        // Each injector gets its own new Builder. A target that is not a ContactEditActivity
        // throws ClassCastException.
        return new ContactEditActivityInjector(component, new ContactEditActivity.Builder(), (ContactEditActivity) activity);
    }
}
