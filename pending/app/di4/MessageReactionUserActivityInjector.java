/*
 * Injects a MessageReactionUserActivity with a dispatching injector, a profile image adapter and a
 * MessageReactionUserPresenter. The presenter's view, user id and token come from three
 * SwitchingProvider-backed fields that read the activity bound at construction, not the instance
 * passed to inject. Its remaining arguments come from the app component.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.MessageReactionUserActivity;
import dagger.android.AndroidInjector;
import messagereaction.MessageReactionUserPresenter;
import messagereaction.MessageReactionUserView;
import userlist.ProfileImageAdapter;
import dagger.internal.Preconditions;

public final class MessageReactionUserActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final MessageReactionUserActivity activity;

    public final MessageReactionUserActivity.Companion module;

    /**
     * Id 0 of SwitchingProvider; its value is the bound activity itself, used as the presenter's
     * view.
     */
    public final z90.c_2<MessageReactionUserView> presenterProvider = z90.a_2.a(new SwitchingProvider<MessageReactionUserView>(this, 0));

    /**
     * Id 1 yields the bound activity's userId value, which must not be null.
     */
    public final z90.c_2<String> userIdProvider = z90.a_2.a(new SwitchingProvider<String>(this, 1));

    /**
     * Id 2 works like userId, but for the activity's token.
     */
    public final z90.c_2<String> tokenProvider = z90.a_2.a(new SwitchingProvider<String>(this, 2));

    public MessageReactionUserActivityInjector(AppComponent appComponent, MessageReactionUserActivity.Companion module, MessageReactionUserActivity activity) {
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        MessageReactionUserActivity target = (MessageReactionUserActivity) instance;
        target.androidInjector = this.appComponent.createDispatchingInjector();
        injectAdapter(target, new ProfileImageAdapter(this.appComponent.portraitLoaderProvider.get()));
        // A null userId or token stops inject here, after the adapter is already set but before
        // any presenter is assigned.
        injectPresenter(target, new MessageReactionUserPresenter(this.presenterProvider.get(), this.userIdProvider.get(), this.tokenProvider.get(), this.appComponent.schedulerProvider.get(), AppComponent.provideApiErrorMessageHandler(this.appComponent), AppComponent.provideForceLogoutHandler(this.appComponent)));
    }

    private static void injectAdapter(MessageReactionUserActivity instance, ProfileImageAdapter adapter) {
        instance.adapter = adapter;
    }

    private static void injectPresenter(MessageReactionUserActivity instance, MessageReactionUserPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Resolves one dependency by its id: 0 returns the activity, 1 its userId and 2 its token. Any
     * other id throws AssertionError, so the ids must stay in step with the fields that create
     * these providers.
     */
    public static final class SwitchingProvider<T> implements z90.c_2<T> {
        public final MessageReactionUserActivityInjector owner;

        public final int id;

        public SwitchingProvider(MessageReactionUserActivityInjector owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: {
                    MessageReactionUserActivity.Companion module = owner.module;
                    return (T) owner.activity;
                }
                case 1: {
                    MessageReactionUserActivity.Companion module = owner.module;
                    // getValue runs only when this provider is asked, so the userId must be
                    // available by the time inject is called.
                    String value = (String) owner.activity.userId.getValue();
                    // The value is passed to Preconditions.checkNotNull before it is returned to
                    // the presenter.
                    Preconditions.checkNotNull(value);
                    return (T) value;
                }
                case 2: {
                    MessageReactionUserActivity.Companion module = owner.module;
                    String value = (String) owner.activity.token.getValue();
                    // A null token throws NullPointerException here, just as a null userId does in
                    // case 1.
                    Preconditions.checkNotNull(value);
                    return (T) value;
                }
                default: 
                throw new AssertionError(id);
            }
        }
    }
}
