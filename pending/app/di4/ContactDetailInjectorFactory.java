package app.di4;

import com.welrerio.feature.contactdetail.ContactDetailActivity;
import dagger.android.AndroidInjector;

public final class ContactDetailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactDetailInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // The Companion goes with each activity as the module, and wrong types fail at
        // the cast.
        return new ContactDetailActivityInjector(component, ContactDetailActivity.Companion, (ContactDetailActivity) instance);
    }
}
