/*
 * InjectableMessageThreadActivity's constructor registers this listener. On a(...) it sets the
 * activity's injected flag first, so later calls do nothing, then casts B() to
 * MessageThreadInjector and passes the activity cast to MessageThreadActivity.
 */
package app.message;

import com.welrerio.feature.message.messagethread.MessageThreadActivity;

public final class MessageThreadContextListener implements d.b_2 {

    public final InjectableMessageThreadActivity activity;

    public MessageThreadContextListener(InjectableMessageThreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.j_2 host) {
        InjectableMessageThreadActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MessageThreadInjector) activity.B()).injectMessageThreadActivity((MessageThreadActivity) activity);
        }
    }
}
