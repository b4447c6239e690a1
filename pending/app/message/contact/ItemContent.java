package app.message.contact;

import androidx.compose.ui.Modifier;
import app.chat.history.MessageThreadCreateMessageSectionViewProperty;
import app.support.FlowWrapper;

/**
 * Draws ContactMessageComposables.ContentScreen from a captured
 * MessageThreadCreateMessageSectionViewProperty, a FlowWrapper, a modifier and a one-argument
 * callback whenever y runs. The changed argument must be a non-null Integer, or the cast or the
 * getClass call throws.
 */
public final class ItemContent implements ed0.p_2 {
    public final int changedFlags;
    public final ed0.l_2 onSelect;
    public final MessageThreadCreateMessageSectionViewProperty item;
    public final FlowWrapper onAction;
    public final Modifier modifier;

    /**
     * The order item, wrapper, modifier, callback matches the order in which y passes them to
     * ContentScreen, and the flags come last. The flags are stored without the lowest bit, which y
     * adds.
     */
    public ItemContent(MessageThreadCreateMessageSectionViewProperty messageThreadCreateMessageSectionViewProperty, FlowWrapper flowWrapper, Modifier modifier, ed0.l_2 oneArgFunction, int i) {
        this.item = messageThreadCreateMessageSectionViewProperty;
        this.onAction = flowWrapper;
        this.modifier = modifier;
        this.onSelect = oneArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ContactMessageComposables.ContentScreen(this.item, this.onAction, this.modifier, this.onSelect, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
