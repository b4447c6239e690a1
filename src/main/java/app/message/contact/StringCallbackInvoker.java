package app.message.contact;

import app.chat.history.MentionedTelvaVia;
import app.company.detail2.InfoRowState;

/**
 * Passes a string from source to callback: for kind 0 a MentionedTelvaVia id, for any other kind an
 * InfoRowState copyText.
 */
public final class StringCallbackInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    public final Object source;

    public StringCallbackInvoker(kotlin.jvm.functions.Function1 callback, Object source, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // If source is not the type that kind expects, a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                this.callback.invoke(((MentionedTelvaVia) this.source).getId());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(((InfoRowState) this.source).getCopyText());
                return kotlin.Unit.INSTANCE;
        }
    }
}
