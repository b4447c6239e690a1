package app.home.feed;

import androidx.compose.ui.Modifier;
import app.promotion2.PromotionViewProperty;
import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the arguments of one PromotionCard call so the call can run again with the same item,
 * callbacks, content and modifier.
 */
public final class HomeFeedItemContentLambda implements p_2 {

    public final PromotionViewProperty.InAppPromotionViewProperty item;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final l_2 content;
    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedItemContentLambda(final PromotionViewProperty.InAppPromotionViewProperty item, final a_2 onClick, final a_2 onLongClick, final l_2 content, final Modifier modifier, final int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(final Object receiver, final Object changed) {
        final j_2 composer = (j_2) receiver;
        ((Integer) changed).intValue();
        // The changed argument is cast to Integer and dropped, so null throws
        // NullPointerException. The flags come from changedFlags with bit 0 set, e.g. 0b100
        // becomes 0b101.
        final int flags = this.changedFlags | 0b000000000000000001;
        FeedComponents.PromotionCard(item, onClick, onLongClick, content, modifier, composer, c_2.A(flags));
        return b0_2.a;
    }
}
