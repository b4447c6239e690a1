/*
 * A no-argument action that passes callback
 * ThreadEvent.OnOkClickedInRemoveContactConfirmationDialog for kind 0, and
 * NavigateEvent.OnBackButtonClicked for every other kind, then returns kotlin.Unit.
 */
package app.message.contact;

public final class RemoveContactOkEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public RemoveContactOkEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnOkClickedInRemoveContactConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Every nonzero kind, including negatives, is handled the same way here.
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.OnBackButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
