package app.di4;

import com.welrerio.legacy.presentation.message.MessageReactionUserActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with the Companion as the module. An argument that is not a
 * MessageReactionUserActivity fails the cast.
 */
public final class MessageReactionUserInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MessageReactionUserInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        MessageReactionUserActivity activity = (MessageReactionUserActivity) obj;
        return new MessageReactionUserActivityInjector(this.component, MessageReactionUserActivity.Companion, activity);
    }
}
