/*
 * MessageThreadContextListener casts the generated component to this type.
 */
package app.message;

import com.welrerio.feature.message.messagethread.MessageThreadActivity;

public interface MessageThreadInjector {
    void injectMessageThreadActivity(MessageThreadActivity activity);
}
