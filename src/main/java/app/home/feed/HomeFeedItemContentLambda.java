/*
 * Function2 wrapper that holds a promotion item, its click, long-click and content callbacks, a
 * modifier and change flags. Each invoke with a Composer calls FeedComponents.PromotionCard with
 * them. The second argument is unboxed as an Integer, so null or another type throws.
 */
package app.home.feed;

import androidx.compose.ui.Modifier;
import app.promotion2.PromotionViewProperty;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HomeFeedItemContentLambda implements Function2<Object, Object, Object> {

    public final PromotionViewProperty.InAppPromotionViewProperty item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 content;
    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedItemContentLambda(final PromotionViewProperty.InAppPromotionViewProperty item, final Function0 onClick, final Function0 onLongClick, final Function1 content, final Modifier modifier, final int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object receiver, final Object changed) {
        final Composer composer = (Composer) receiver;
        ((Integer) changed).intValue();
        // ORing in 1 sets the lowest bit whatever changedFlags holds: 0 becomes 1 and 4 becomes 5.
        final int flags = this.changedFlags | 0b000000000000000001;
        // PromotionCard takes content before onLongClick, unlike the constructor order, so keep
        // this argument order when editing.
        FeedComponents.PromotionCard(item, modifier, onClick, content, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
