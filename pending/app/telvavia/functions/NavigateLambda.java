package app.telvavia.functions;

import com.welrerio.feature.message.messagethread.ThreadEvent;

import pc0.b0_2;

public final class NavigateLambda
        implements ed0.a_2
{

    public final int mode;

    public final ed0.l_2 onNavigate;

    /**
     * Mode 0 sends a String to onNavigate, and any other mode sends the cancel event, so the
     * listener must accept both types.
     */
    public NavigateLambda(int mode, ed0.l_2 onNavigate) {
        this.mode = mode;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                onNavigate.l("");
                return b0_2.a;
            default:
                ThreadEvent.OnCancelClickedInConfirmBackScreenDialog onCancelClickedInConfirmBackScreenDialog = ThreadEvent.OnCancelClickedInConfirmBackScreenDialog.INSTANCE;

                onNavigate.l(onCancelClickedInConfirmBackScreenDialog);
                return b0_2.a;
        }
    }
}
