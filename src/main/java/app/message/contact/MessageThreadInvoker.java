package app.message.contact;

import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Sends a fixed thread event to callback: back clicked for kind 0, send clicked for any other
 * kind.
 */
public final class MessageThreadInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public MessageThreadInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 goes back; every other value, negatives included, sends.
        switch (this.kind) {
            case 0:
                this.callback.l(ThreadEvent.OnBackClicked.INSTANCE);
                return pc0.b0_2.a;
            default:
                this.callback.l(ThreadEvent.InputEvent2.OnSendClicked.INSTANCE);
                return pc0.b0_2.a;
        }
    }
}
