/*
 * Creates a MessageListActivityInjector per activity and passes a newly constructed
 * MessageListActivity.Companion as the module each time. A non-MessageListActivity argument fails
 * the cast.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.MessageListActivity;
import dagger.android.AndroidInjector;

public final class MessageListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MessageListInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        MessageListActivity activity = (MessageListActivity) obj;
        return new MessageListActivityInjector(this.component, new MessageListActivity.Companion(), activity);
    }
}
