package app.message.contact;

import app.chat.history.MentionedTelvaVia;
import app.company.detail2.InfoRowState;

/**
 * Passes a string from source to callback: for kind 0 a MentionedTelvaVia id, for any other kind an
 * InfoRowState copyText.
 */
public final class StringCallbackInvoker implements ed0.a_2 {
    public final ed0.l_2 callback;
    public final int kind;
    public final Object source;

    public StringCallbackInvoker(ed0.l_2 callback, Object source, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // If source is not the type that kind expects, a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                this.callback.l(((MentionedTelvaVia) this.source).id);
                return pc0.b0_2.a;
            default:
                this.callback.l(((InfoRowState) this.source).copyText);
                return pc0.b0_2.a;
        }
    }
}
