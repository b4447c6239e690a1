/*
 * Fills a MessageUserAdditionActivity with the injector dispatcher, a presenter and a user list
 * adapter, all drawn from AppComponent, for the activity captured at construction.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity;

import dagger.android.AndroidInjector;
import message.MessageUserListAdapter;
import messageuser.MessageUserAdditionPresenter;

public final class MessageUserAdditionActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final MessageUserAdditionActivity activity;

    public MessageUserAdditionActivityInjector(
        AppComponent appComponent,
        MessageUserAdditionActivity activity
    ) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        MessageUserAdditionActivity injectee = (MessageUserAdditionActivity) instance;
        injectee.androidInjector = appComponent.dispatchingAndroidInjector();
        // The presenter is bound to the captured activity, not to the inject argument, and a new
        // one is made on every call, together with the message and account repositories and the
        // error and logging helpers.
        injectee.presenter = new MessageUserAdditionPresenter(
                activity,
                appComponent.messageRepositoryProvider.get(),
                AppComponent.permissionChecker(appComponent),
                appComponent.accountRepositoryProvider.get(),
                AppComponent.errorHandler(appComponent),
                AppComponent.errorMessageResolver(appComponent),
                AppComponent.eventLogger(appComponent)
        );
        // The adapter needs only the user image loader and is also rebuilt on each call.
        injectee.userListAdapter = new MessageUserListAdapter(appComponent.userImageLoaderProvider.get());
    }
}
