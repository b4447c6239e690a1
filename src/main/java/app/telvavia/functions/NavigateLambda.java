/*
 * A no-argument callback whose mode picks one of three actions. The constructor taking a Function1
 * builds the navigation modes, and the one taking a plain target builds mode 8. Mode 0 invokes
 * onNavigate with a constant string literal, and mode 8 calls setCaptureButtonListener on the
 * camera screen. Every other mode sends the ThreadEvent cancel event from the confirm-back dialog
 * through onNavigate.
 */
package app.telvavia.functions;

import com.welrerio.feature.message.messagethread.ThreadEvent;
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateLambda
        implements Function0<Object>
{

    public final int mode;

    /**
     * Set only by the first constructor; the target constructor leaves it null.
     */
    public final Function1<Object, Object> onNavigate;

    /** Mode 8's camera screen; null for the navigation modes. */
    public final Object target;

    public NavigateLambda(int mode, Function1<Object, Object> onNavigate) {
        this.mode = mode;
        this.onNavigate = onNavigate;
        this.target = null;
    }

    /**
     * Mode 8: the camera screen's side label animation ended, so its capture button listens for
     * taps again.
     */
    public NavigateLambda(int mode, Object target) {
        this.mode = mode;
        this.onNavigate = null;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                onNavigate.invoke("");
                return Unit.INSTANCE;
            case 8:
                ((VirtualCardSimpleCameraFragment) target).setCaptureButtonListener();
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 and 8 sends this singleton event.
                ThreadEvent.OnCancelClickedInConfirmBackScreenDialog onCancelClickedInConfirmBackScreenDialog = ThreadEvent.OnCancelClickedInConfirmBackScreenDialog.INSTANCE;

                onNavigate.invoke(onCancelClickedInConfirmBackScreenDialog);
                return Unit.INSTANCE;
        }
    }
}
