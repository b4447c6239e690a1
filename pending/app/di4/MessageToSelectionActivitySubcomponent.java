/*
 * Injects a MessageToSelectionActivity with a dispatching injector, a MessageToSelectionPresenter,
 * a GroupMemberPresenter stored as its adapter, and a message router. The presenter is built from
 * the activity captured in the constructor, the contact and me repositories, the two error
 * handlers and the activity's message entry.
 */
package app.di4;

import apierror.ApiErrorMessageHandler;
import apierror.ForceLogoutHandler;
import com.welrerio.legacy.presentation.message.MessageEntry;
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity;
import com.welrerio.legacy.presentation.message.MessageToSelectionPresenter;
import contact.ContactRepository;
import dagger.android.AndroidInjector;
import data.local.MeRepository;
import image.PortraitLoader;
import userlist.GroupMemberPresenter;
import dagger.internal.Preconditions;

public final class MessageToSelectionActivitySubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * The activity given at construction. inject uses it, not the instance passed in, as the
     * presenter's first argument and as the source of the message entry.
     */
    public final MessageToSelectionActivity activity;

    public MessageToSelectionActivitySubcomponent(AppComponent appComponent, MessageToSelectionActivity.Companion module, MessageToSelectionActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        MessageToSelectionActivity target = (MessageToSelectionActivity) instance;
        target.androidInjector = this.appComponent.createDispatchingInjector();
        // These four dependencies are resolved before the message entry is checked, so they are
        // fetched even when a null entry then makes inject fail.
        ContactRepository contactRepository = AppComponent.provideContactRepository(this.appComponent);
        MeRepository meRepository = this.appComponent.meRepositoryProvider.get();
        ApiErrorMessageHandler apiErrorMessageHandler = AppComponent.provideApiErrorMessageHandler(this.appComponent);
        ForceLogoutHandler forceLogoutHandler = AppComponent.provideForceLogoutHandler(this.appComponent);
        MessageToSelectionActivity boundActivity = this.activity;
        int stable = MessageToSelectionActivity.$stable;
        // messageEntry must already hold a value when inject runs. It is read here and passed to
        // Preconditions.checkNotNull before the presenter is built.
        MessageEntry entry = (MessageEntry) boundActivity.messageEntry.getValue();
        Preconditions.checkNotNull(entry);
        injectPresenter(target, new MessageToSelectionPresenter(boundActivity, contactRepository, meRepository, apiErrorMessageHandler, forceLogoutHandler, entry));
        // If the entry check throws, the adapter and router below are never set, while the
        // dispatching injector above already is.
        PortraitLoader portraitLoader = this.appComponent.portraitLoaderProvider.get();
        injectAdapter(target, new GroupMemberPresenter(portraitLoader));
        target.messageRouter = AppComponent.provideMessageRouter(this.appComponent);
    }

    private static void injectPresenter(MessageToSelectionActivity instance, MessageToSelectionPresenter presenter) {
        instance.presenter = presenter;
    }

    private static void injectAdapter(MessageToSelectionActivity instance, GroupMemberPresenter adapter) {
        instance.adapter = adapter;
    }
}
