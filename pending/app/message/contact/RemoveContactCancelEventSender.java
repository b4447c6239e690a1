/*
 * A no-argument action that hands callback one event singleton chosen by kind and returns
 * kotlin.Unit. Kind 0 sends ThreadEvent.OnCancelClickedInRemoveContactConfirmationDialog, kind 1
 * sends SignInEvent.SsoContinueButtonClicked, and any other kind sends
 * PictureSourceEvent.OnUploadPictureClicked.
 */
package app.message.contact;

public final class RemoveContactCancelEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public RemoveContactCancelEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnCancelClickedInRemoveContactConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.SsoContinueButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind besides 0 and 1 takes this branch, negatives included.
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.PictureSourceEvent.OnUploadPictureClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
