package app.message.contact;

import app.chat.history.MessageAction;
import app.ui.visibility.SignInEvent;

/**
 * Sends a fixed value to the stored one-argument callback when invoked: MessageAction.COPY for
 * kind 0 and SignInEvent.EmailLoginMethodSelected for any other kind, so kind 5 behaves like kind
 * 1.
 */
public final class EnumCopyInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public EnumCopyInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.l(MessageAction.COPY);
                return pc0.b0_2.a;
            default:
                this.callback.l(SignInEvent.EmailLoginMethodSelected.INSTANCE);
                return pc0.b0_2.a;
        }
    }
}
