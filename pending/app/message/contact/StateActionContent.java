package app.message.contact;

import androidx.compose.ui.Modifier;
import app.chat.history.MessageThreadViewProperty;
import app.support.FlowWrapper;

/**
 * Passes a modifier, a MessageThreadViewProperty, a FlowWrapper, a g1.b0_2 value and a selection
 * callback to ThreadComposablesKt.ThreadContent on each y call, in the order the constructor takes
 * them.
 */
public final class StateActionContent implements ed0.p_2 {
    public final int changedFlags;
    public final FlowWrapper onAction;
    public final g1.b0_2 layoutState;
    public final ed0.l_2 onSelect;
    public final Modifier modifier;
    public final MessageThreadViewProperty state;

    public StateActionContent(Modifier modifier, MessageThreadViewProperty state, FlowWrapper onAction, g1.b0_2 layoutState, ed0.l_2 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.layoutState = layoutState;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed is only checked for type and null. The flags passed on come from changedFlags
        // with bit 0 set, so 2 becomes 3.
        ThreadComposablesKt.ThreadContent(this.modifier, this.state, this.onAction, this.layoutState, this.onSelect, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
