/*
 * Returns a new ContactDraftSaveWorkerInjector on each call and ignores the instance. Its type is
 * checked only when inject casts it.
 */
package app.di4;

import dagger.android.AndroidInjector;

public final class ContactDraftSaveWorkerFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactDraftSaveWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return new ContactDraftSaveWorkerInjector(this.component);
    }
}
