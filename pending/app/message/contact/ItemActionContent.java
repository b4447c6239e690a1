package app.message.contact;

import androidx.compose.ui.Modifier;
import app.support.FlowWrapper;
import messagethread.MessageThreadStore;

/**
 * Stores a modifier, a MessageThreadStore, a FlowWrapper, a selection callback and changed flags.
 * On each y call it passes them unchanged to ThreadComposablesKt.ThreadScreen, with the composer
 * cast to v1.j_2.
 */
public final class ItemActionContent implements ed0.p_2 {
    public final int changedFlags;
    public final MessageThreadStore item;
    public final FlowWrapper onAction;
    public final ed0.l_2 onSelect;
    public final Modifier modifier;

    public ItemActionContent(Modifier modifier, MessageThreadStore item, FlowWrapper onAction, ed0.l_2 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changedFlags | 1 forces the lowest bit on, so 4 is passed as 5; the result goes through
        // c4.c_2.A before it reaches ThreadScreen.
        ThreadComposablesKt.ThreadScreen(this.modifier, this.item, this.onAction, this.onSelect, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
