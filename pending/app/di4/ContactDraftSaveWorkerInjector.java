/*
 * Fills a ContactDraftSaveWorker with a draft writer, a draft loader and a notifier, each built
 * new on every inject call from component bindings.
 */
package app.di4;

import app.contactdraft.ContactDraftWriter;
import app.contactedit.ContactDraftLoader;
import com.welrerio.feature.contactdetail.contactedit.ContactDraftSaveWorker;
import dagger.android.AndroidInjector;

public final class ContactDraftSaveWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public ContactDraftSaveWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ContactDraftSaveWorker target = (ContactDraftSaveWorker) instance;
        target.draftWriter = new ContactDraftWriter(this.component.contactDraftDatabaseProvider.get());
        // The loader needs two bindings from the component: the draft DAO and the contact detail
        // repository.
        target.draftLoader = new ContactDraftLoader(this.component.contactDraftDaoProvider.get(), this.component.contactDetailRepositoryProvider.get());
        // Notifier is a nested class of the worker. It takes a router from
        // AppComponent.createRouter and the component's context.
        target.notifier = new ContactDraftSaveWorker.Notifier(AppComponent.createRouter(this.component), this.component.contextProvider.get());
    }
}
