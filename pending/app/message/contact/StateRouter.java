package app.message.contact;

import androidx.compose.ui.Modifier;
import app.chat.history.MessageState;
import app.contacts.presentation.FollowingTabViewProperty;
import app.screen.FollowingComponents;

/**
 * Renders one of two items, chosen by constructor. A JoiningUserSystemMessage2 with a one-argument
 * callback sets kind 0, and y draws MessageExchangeItem.addedUserItem. A
 * FollowingTabViewProperty.Filter.TargetControlType with a zero-argument callback sets kind 1, and
 * y draws FollowingComponents.FilterHeader.
 */
public final class StateRouter implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    /**
     * Declared as pc0.f_2 so that both callback shapes fit one field; y casts it back to ed0.l_2
     * or ed0.a_2 according to kind.
     */
    public final pc0.f_2 callback;
    public final Object state;

    public StateRouter(Modifier modifier, MessageState.JoiningUserSystemMessage2 joiningUserSystemMessage2, ed0.l_2 oneArgFunction, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = joiningUserSystemMessage2;
        this.callback = oneArgFunction;
        this.changedFlags = i;
    }

    public StateRouter(FollowingTabViewProperty.Filter.TargetControlType targetControlType, Modifier modifier, ed0.a_2 zeroArgFunction, int i) {
        this.kind = 1;
        this.state = targetControlType;
        this.modifier = modifier;
        this.callback = zeroArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int kind = this.kind;
        Modifier modifier = this.modifier;
        // The two targets take the modifier in different positions, first for addedUserItem and
        // second for FilterHeader, so it is read once and placed per branch.
        switch (kind) {
            case 0:
                MessageExchangeItem.addedUserItem(modifier, (MessageState.JoiningUserSystemMessage2) this.state, (ed0.l_2) this.callback, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                FollowingComponents.FilterHeader((FollowingTabViewProperty.Filter.TargetControlType) this.state, modifier, (ed0.a_2) this.callback, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
