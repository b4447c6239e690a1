/*
 * Builds a ContactMemoEditInjector for each ContactMemoEditActivity, passing the shared
 * AppComponent and a new ContactMemoEditActivity.Builder.
 */
package app.di4;

import com.welrerio.feature.contactdetail.ContactMemoEditActivity;
import dagger.android.AndroidInjector;

public final class ContactMemoEditSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactMemoEditSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // Each call makes its own Builder. An argument that is not a ContactMemoEditActivity
        // throws ClassCastException.
        return new ContactMemoEditInjector(component, new ContactMemoEditActivity.Builder(), (ContactMemoEditActivity) activity);
    }
}
