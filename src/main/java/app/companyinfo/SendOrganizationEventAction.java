/*
 * Wraps a no-argument action. Running the wrapper first invokes the wrapped action and then
 * dispatches a PropertyTapEvents event for the stored organization code.
 */
package app.companyinfo;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.PropertyTapEvents;
import kotlin.Unit;

public final class SendOrganizationEventAction implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlin.jvm.functions.Function0 action;
    public final ActionDispatcher eventSink;
    public final WelrerioOrganizationCode organizationCode;

    /**
     * The constructor takes the organization code first, unlike the field order.
     */
    public SendOrganizationEventAction(WelrerioOrganizationCode organizationCode, kotlin.jvm.functions.Function0 action, ActionDispatcher eventSink) {
        this.action = action;
        this.eventSink = eventSink;
        this.organizationCode = organizationCode;
    }

    @Override
    public final Unit invoke() {
        // If this action throws, the event is never dispatched, because dispatching comes after
        // it.
        action.invoke();
        PropertyTapEvents event = new PropertyTapEvents(this.organizationCode);
        eventSink.dispatch(event);
        return Unit.INSTANCE;
    }
}
