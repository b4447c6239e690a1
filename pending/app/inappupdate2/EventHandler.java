package app.inappupdate2;

import app.callbacks2.ActionInvoker;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.update.action.UpdateAction;

/**
 * Forwards update events to the view model, turning the code-11 event into a Downloaded action.
 */
public final class EventHandler implements InstallStateUpdatedListener {
    public final InAppUpdateViewModel host;

    public EventHandler(InAppUpdateViewModel inAppUpdateViewModel) {
        this.host = inAppUpdateViewModel;
    }

    @Override
    public final void onStateUpdate(InstallState event) {
        // Only event code 11 produces an action; every other code is ignored.
        if (event.installStatus() == 11) {
            this.host.setValue(new UpdateAction.Downloaded((kotlin.jvm.functions.Function0) new ActionInvoker(19, this.host)));
        }
    }
}
