package app.di4;

import com.welrerio.legacy.presentation.message.ContactShareActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. Arguments other than
 * ContactShareActivity throw ClassCastException.
 */
public final class ContactShareInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactShareInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ContactShareActivity activity = (ContactShareActivity) obj;
        return new ContactShareActivityInjector(this.component, ContactShareActivity.Companion, activity);
    }
}
