package app.message.contact;

import androidx.compose.ui.Modifier;
import app.chat.history.MessageState;

/**
 * Holds what MessageItemView.MessageItem is given to draw an OtherUserMessage: a modifier, the
 * message, four zero-argument and two one-argument callbacks, and changed flags. On each y call it
 * passes them on in constructor order, with the composer cast to v1.j_2 and the lowest flag bit
 * set.
 */
public final class MultiActionContent implements ed0.p_2 {
    public final int changedFlags;
    public final ed0.a_2 onFirstAction;
    public final ed0.a_2 onFourthAction;
    public final ed0.l_2 onFifthSelect;
    public final MessageState.OtherUserMessage header;
    public final ed0.l_2 onSelect;
    public final ed0.a_2 onSecondAction;
    public final ed0.a_2 onThirdAction;
    public final Modifier modifier;

    /**
     * The callbacks interleave by type: two zero-argument, one one-argument, two zero-argument,
     * then one one-argument. Neighbours of the same type can be swapped without a compile error,
     * so check the order against MessageItem.
     */
    public MultiActionContent(Modifier modifier, MessageState.OtherUserMessage header, ed0.a_2 zeroArgFunction, ed0.a_2 zeroArgFunction2, ed0.l_2 oneArgFunction, ed0.a_2 zeroArgFunction3, ed0.a_2 zeroArgFunction4, ed0.l_2 oneArgFunction2, int i) {
        this.modifier = modifier;
        this.header = header;
        this.onFirstAction = zeroArgFunction;
        this.onSecondAction = zeroArgFunction2;
        this.onSelect = oneArgFunction;
        this.onThirdAction = zeroArgFunction3;
        this.onFourthAction = zeroArgFunction4;
        this.onFifthSelect = oneArgFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        MessageItemView.MessageItem(this.modifier, this.header, this.onFirstAction, this.onSecondAction, this.onSelect, this.onThirdAction, this.onFourthAction, this.onFifthSelect, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
