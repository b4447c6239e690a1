package app.message.contact;

import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Sends ThreadEvent.OnToolbarClicked to the Function1 callback for kind 0 and
 * ThreadEvent.InputEvent2.OnCancelClicked for every other kind. It ignores what the callback
 * returns and returns kotlin.Unit from both branches.
 */
public final class MessageThreadNavInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public MessageThreadNavInvoker(int i, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ThreadEvent.OnToolbarClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(ThreadEvent.InputEvent2.OnCancelClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
