package app.home.feed;

import androidx.compose.ui.Modifier;
import c4.c_2;
import ed0.a_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the arguments of one ButtonRow call so it can run again with the same index, callbacks and
 * modifier.
 */
public final class HomeFeedSectionLambda implements p_2 {

    public final int index;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedSectionLambda(final int index, final a_2 onClick, final a_2 onLongClick, final Modifier modifier, final int changedFlags) {
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(final Object receiver, final Object changed) {
        final j_2 composer = (j_2) receiver;
        ((Integer) changed).intValue();
        // The changed argument is cast to Integer and dropped. The flags come from changedFlags
        // with bit 0 set, e.g. 0b10 becomes 0b11.
        final int flags = this.changedFlags | 0b000000000000000001;
        FeedComponents.ButtonRow(index, onClick, onLongClick, modifier, composer, c_2.A(flags));
        return b0_2.a;
    }
}
