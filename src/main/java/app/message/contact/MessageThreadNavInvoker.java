package app.message.contact;

import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Sends a fixed thread event to callback: toolbar clicked for kind 0, input cancel clicked for any
 * other kind.
 */
public final class MessageThreadNavInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public MessageThreadNavInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, negatives included, cancels input.
        switch (this.kind) {
            case 0:
                this.callback.l(ThreadEvent.OnToolbarClicked.INSTANCE);
                return pc0.b0_2.a;
            default:
                this.callback.l(ThreadEvent.InputEvent2.OnCancelClicked.INSTANCE);
                return pc0.b0_2.a;
        }
    }
}
