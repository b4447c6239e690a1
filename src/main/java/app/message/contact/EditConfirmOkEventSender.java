/*
 * A no-argument action that passes callback ThreadEvent.OnOkClickedInEditConfirmationDialog when
 * kind is 0, and ScreenEvent.OnScreenErrorRetryButtonClicked for any other kind, then returns
 * kotlin.Unit.
 */
package app.message.contact;

public final class EditConfirmOkEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public EditConfirmOkEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnOkClickedInEditConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1, kind 2 and every other nonzero value land here.
            default: {
                this.callback.invoke(app.compose.lambdas.ScreenEvent.OnScreenErrorRetryButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
