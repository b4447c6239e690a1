/*
 * Creates a MessageUserAdditionActivityInjector bound to the given MessageUserAdditionActivity;
 * each create call returns a new injector holding the app component and that activity.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity;
import dagger.android.AndroidInjector;

public final class MessageUserAdditionActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MessageUserAdditionActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A non-matching type throws ClassCastException here.
        MessageUserAdditionActivity activity = (MessageUserAdditionActivity) instance;
        return new MessageUserAdditionActivityInjector(appComponent, activity);
    }
}
