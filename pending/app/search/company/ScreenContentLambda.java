/*
 * Stores the arguments of a CompanyListContent call, with the state already narrowed to
 * ContentShown, so Compose can run that call again when its scope recomposes; invoke forwards
 * every stored value plus the Composer it is given.
 */
package app.search.company;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import qrcode.content.ContentShownState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {

    /**
     * Kept as the ContentShown subtype rather than the wider ContentShownState, because that is
     * the type CompanyListContent takes.
     */
    public final ContentShownState.ContentShown contentShown;

    public final Modifier modifier;

    public final Function2 content;

    public final Function0 onLoadMore;

    public final Function0 onRetry;

    public final int changed;

    public ScreenContentLambda(ContentShownState.ContentShown contentShown, Modifier modifier, Function2 content, Function0 onLoadMore, Function0 onRetry, int changed) {
        this.contentShown = contentShown;
        this.modifier = modifier;
        this.content = content;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // The flags Integer from Compose is unboxed and discarded; the stored changed mask, with
        // its low bit set, is sent instead.
        CompanyListContentKt.CompanyListContent(this.contentShown, this.modifier, this.content, this.onLoadMore, this.onRetry, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
