package app.message.contact;

import app.compose.lambdas.ScreenEvent;
import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Sends a fixed event to callback: delete cancel clicked for kind 0, screen back button for any
 * other kind.
 */
public final class MessageThreadKeyInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public MessageThreadKeyInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the same event as MessageThreadSelectInvoker's kind 0.
        switch (this.kind) {
            case 0:
                this.callback.l(ThreadEvent.OnDeleteCancelClicked.INSTANCE);
                return pc0.b0_2.a;
            default:
                this.callback.l(ScreenEvent.OnBackButtonClicked.INSTANCE);
                return pc0.b0_2.a;
        }
    }
}
