package app.message.contact;

import app.chat.history.MessageAction;
import app.ui.visibility.SignInEvent;
import search.ui.SolbeRexTabType;

/**
 * Sends one fixed value to the stored one-argument callback on each invoke, chosen by kind:
 * MessageAction.DELETE for 0, SignInEvent.SettingButtonClicked for 1, and SolbeRexTabType.MY_DATA
 * for any other value, negatives included.
 */
public final class EnumDeleteInvoker implements ed0.a_2 {
    public final int kind;
    public final ed0.l_2 callback;

    public EnumDeleteInvoker(int i, ed0.l_2 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.l(MessageAction.DELETE);
                return pc0.b0_2.a;
            case 1:
                this.callback.l(SignInEvent.SettingButtonClicked.INSTANCE);
                return pc0.b0_2.a;
            default:
                this.callback.l(SolbeRexTabType.MY_DATA);
                return pc0.b0_2.a;
        }
    }
}
