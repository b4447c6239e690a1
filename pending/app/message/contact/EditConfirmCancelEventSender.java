/*
 * Sends callback one event singleton picked by kind and returns kotlin.Unit. Kind 0 sends
 * ThreadEvent.OnCancelClickedInEditConfirmationDialog, kind 1 sends
 * SignInEvent.PasswordVisibleIconClicked, and every other kind sends
 * ScreenEvent.OnChangeLanguageButtonClicked.
 */
package app.message.contact;

public final class EditConfirmCancelEventSender implements functions.ZeroArgFunction {

    public final kotlin.jvm.functions.Function1 callback;
    public final int                      kind;

    public EditConfirmCancelEventSender(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(com.welrerio.feature.message.messagethread.ThreadEvent.OnCancelClickedInEditConfirmationDialog.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(app.ui.visibility.SignInEvent.PasswordVisibleIconClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind but 0 or 1, for example 7, ends up here.
            default: {
                this.callback.invoke(app.compose.lambdas.ScreenEvent.OnChangeLanguageButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
