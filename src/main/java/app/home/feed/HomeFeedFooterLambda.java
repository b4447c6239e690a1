/*
 * Function2 wrapper that, when invoked with a Composer, calls FeedComponents.LogoImage with the
 * captured modifier and changedFlags. The second argument is unboxed, so it must be a non-null
 * Integer.
 */
package app.home.feed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeFeedFooterLambda implements Function2<Object, Object, Object> {

    public final Modifier modifier;
    public final int changedFlags;

    public HomeFeedFooterLambda(final Modifier modifier, final int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object receiver, final Object changed) {
        final Composer composer = (Composer) receiver;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before Compose's updateChangedFlags; a changedFlags of 6 becomes 7.
        final int flags = this.changedFlags | 0b000000000000000001;
        FeedComponents.LogoImage(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
