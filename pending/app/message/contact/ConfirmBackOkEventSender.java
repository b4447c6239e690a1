/*
 * A no-argument action that sends one fixed event singleton to callback, chosen by kind, and
 * returns kotlin.Unit. Kind 0 sends ThreadEvent.OnOkClickedInConfirmBackScreenDialog, kind 1 sends
 * SignInEvent.HowToLoginLinkForSsoClicked, and every other kind sends the DialogEvent OK event.
 */
package app.message.contact;

public final class ConfirmBackOkEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public ConfirmBackOkEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnOkClickedInConfirmBackScreenDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.HowToLoginLinkForSsoClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Negative kinds and kinds above 1, such as 2 or -1, land here.
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.DialogEvent.OnOkButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
