package app.message.contact;

import app.compose.lambdas.ScreenEvent;
import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Sends a fixed event to callback: delete cancel clicked for kind 0, screen error retry for any
 * other kind.
 */
public final class MessageThreadSelectInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public MessageThreadSelectInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, negatives included, sends the retry event.
        switch (this.kind) {
            case 0:
                this.callback.l(ThreadEvent.OnDeleteCancelClicked.INSTANCE);
                return pc0.b0_2.a;
            default:
                this.callback.l(ScreenEvent.OnScreenErrorRetryButtonClicked.INSTANCE);
                return pc0.b0_2.a;
        }
    }
}
