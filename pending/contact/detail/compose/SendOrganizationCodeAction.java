/*
 * Reports a clipboard copy of one organization code, then signals completion. invoke wraps the
 * stored code in a ClipboardCopyEvent, hands it to the dispatcher and then calls onComplete, on
 * every call and in that order.
 */
package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ClipboardCopyEvent;
import ed0.a_2;
import pc0.b0_2;

public final class SendOrganizationCodeAction implements a_2 {
    public final ActionDispatcher eventSink;
    public final WelrerioOrganizationCode organizationCode;
    public final a_2 onComplete;

    /**
     * Parameter order differs from field order: code first, then the completion callback, then the
     * dispatcher.
     */
    public SendOrganizationCodeAction(WelrerioOrganizationCode welrerioOrganizationCode, a_2 onComplete, ActionDispatcher actionDispatcher) {
        this.onComplete = onComplete;
        this.eventSink = actionDispatcher;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Object invoke() {
        ClipboardCopyEvent event = new ClipboardCopyEvent(organizationCode);
        eventSink.dispatch(event);
        // Runs only after dispatch returns; if dispatch throws, onComplete is skipped.
        onComplete.invoke();
        return b0_2.a;
    }
}
