/*
 * A no-argument action that passes one fixed event singleton to callback according to kind and
 * returns kotlin.Unit. Kind 0 sends ThreadEvent.OnCancelClickedInEditCancelConfirmationDialog,
 * kind 1 sends SignInEvent.HowToLoginLinkForEmailPasswordClicked, and any other kind sends
 * DialogEvent.OnDismissRequested.
 */
package app.message.contact;

public final class EditCancelCancelEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public EditCancelCancelEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnCancelClickedInEditCancelConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.HowToLoginLinkForEmailPasswordClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind except 0 and 1, for example 2 or -3, reaches this branch.
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.DialogEvent.OnDismissRequested.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
