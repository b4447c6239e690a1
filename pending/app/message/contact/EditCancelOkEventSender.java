/*
 * Maps kind to one event singleton, passes it to callback and returns kotlin.Unit. Kind 0 gives
 * ThreadEvent.OnOkClickedInEditCancelConfirmationDialog, kind 1 gives
 * SignInEvent.ForgetPasswordLinkClicked, and any other kind gives
 * PictureSourceEvent.OnManualClicked.
 */
package app.message.contact;

public final class EditCancelOkEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public EditCancelOkEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnOkClickedInEditCancelConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.ForgetPasswordLinkClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Covers kind 2 and every other value outside 0 and 1, including negatives.
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.PictureSourceEvent.OnManualClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
