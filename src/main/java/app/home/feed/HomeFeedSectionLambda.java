/*
 * Function2 wrapper capturing an index, click and long-click callbacks, a modifier and change
 * flags. It passes them to FeedComponents.ButtonRow each time it is invoked with a Composer.
 */
package app.home.feed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HomeFeedSectionLambda implements Function2<Object, Object, Object> {

    public final int index;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedSectionLambda(final int index, final Function0 onClick, final Function0 onLongClick, final Modifier modifier, final int changedFlags) {
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object receiver, final Object changed) {
        final Composer composer = (Composer) receiver;
        ((Integer) changed).intValue();
        // Lowest bit forced on, so 8 becomes 9, then the value is run through Compose's
        // updateChangedFlags.
        final int flags = this.changedFlags | 0b000000000000000001;
        // ButtonRow also receives a literal 0 as its last argument, so that value never varies
        // between calls.
        FeedComponents.ButtonRow(index, modifier, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
        return Unit.INSTANCE;
    }
}
