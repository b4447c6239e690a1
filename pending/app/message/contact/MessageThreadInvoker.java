package app.message.contact;

import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * A Kotlin Function0 that sends a ThreadEvent to the stored Function1 and returns kotlin.Unit. It
 * sends OnBackClicked for kind 0 and InputEvent2.OnSendClicked for any other kind. The callback's
 * own return value is discarded.
 */
public final class MessageThreadInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public MessageThreadInvoker(int i, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ThreadEvent.OnBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(ThreadEvent.InputEvent2.OnSendClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
