package app.message.contact;

import androidx.compose.ui.Modifier;

/**
 * Holds a modifier, an action and changed flags, and each time y is called draws
 * ContactMessageComposables.CloseButton with them, the composer cast to v1.j_2 and the flags
 * passed with the lowest bit set.
 */
public final class ActionContent implements ed0.p_2 {
    public final int changedFlags;
    public final ed0.a_2 action;
    public final Modifier modifier;

    public ActionContent(int i, Modifier modifier, ed0.a_2 zeroArgFunction) {
        this.action = zeroArgFunction;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changedFlags | 1 turns 6 into 7 and leaves an odd value such as 7 unchanged.
        ContactMessageComposables.CloseButton(c4.c_2.A(this.changedFlags | 1), this.modifier, this.action, (v1.j_2) composer);
        return pc0.b0_2.a;
    }
}
