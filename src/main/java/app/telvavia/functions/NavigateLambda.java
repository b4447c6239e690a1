package app.telvavia.functions;

import com.welrerio.feature.message.messagethread.ThreadEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateLambda
        implements Function0<Object>
{

    public final int mode;

    public final Function1<Object, Object> onNavigate;

    /**
     * Mode 0 sends a String to onNavigate, and any other mode sends the cancel event, so the
     * listener must accept both types.
     */
    public NavigateLambda(int mode, Function1<Object, Object> onNavigate) {
        this.mode = mode;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                onNavigate.invoke("");
                return Unit.INSTANCE;
            default:
                ThreadEvent.OnCancelClickedInConfirmBackScreenDialog onCancelClickedInConfirmBackScreenDialog = ThreadEvent.OnCancelClickedInConfirmBackScreenDialog.INSTANCE;

                onNavigate.invoke(onCancelClickedInConfirmBackScreenDialog);
                return Unit.INSTANCE;
        }
    }
}
