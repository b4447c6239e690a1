package app.home.feed;

import androidx.compose.ui.Modifier;
import c4.c_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the modifier and flags for rerunning PromotionIcon.
 */
public final class HomeFeedModifierLambda implements p_2 {

    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedModifierLambda(final Modifier modifier, final int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(final Object receiver, final Object changed) {
        final j_2 composer = (j_2) receiver;
        ((Integer) changed).intValue();
        // The changed argument is ignored. Setting bit 0 on an already-odd value such as 0b11
        // leaves it unchanged.
        final int flags = this.changedFlags | 0b000000000000000001;
        FeedComponents.PromotionIcon(modifier, composer, c_2.A(flags));
        return b0_2.a;
    }
}
