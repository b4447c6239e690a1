package app.message.contact;

public final class EditCancelOkEventSender implements functions.ZeroArgFunction {

    public final functions.OneArgFunction callback;
    public final int                      kind;

    public EditCancelOkEventSender(int kind, functions.OneArgFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // kind picks the single event sent. 0 sends the edit-cancel OK, and 1 the
        // forgotten-password link. Any other value, negatives included, sends the manual-entry
        // click.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnOkClickedInEditCancelConfirmationDialog.INSTANCE);
                return core.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.ForgetPasswordLinkClicked.INSTANCE);
                return core.Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(com.welrerio.feature.fenlavia.NavigateEvent.PictureSourceEvent.OnManualClicked.INSTANCE);
                return core.Unit.INSTANCE;
            }
        }
    }
}
