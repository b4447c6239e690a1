package app.inappupdate2;

import app.callbacks2.ActionInvoker;

import app.update.action.UpdateAction;

/**
 * Forwards update events to the view model, turning the code-11 event into a Downloaded action.
 */
public final class EventHandler implements ge.a_2 {
    public final InAppUpdateViewModel host;

    public EventHandler(InAppUpdateViewModel inAppUpdateViewModel) {
        this.host = inAppUpdateViewModel;
    }

    @Override // ge.a_2
    public final void a(ee.a_2 event) {
        // Only event code 11 produces an action; every other code is ignored.
        if (event.c() == 11) {
            this.host.setValue(new UpdateAction.Downloaded(new ActionInvoker(19, this.host)));
        }
    }
}
