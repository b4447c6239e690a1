/*
 * Replays a CompanySearchResultContent call for Compose when its scope recomposes, keeping the
 * modifier, the shown-content state, the slot content and the refresh, load-more, retry and reload
 * callbacks. Unlike the screen holder, it also keeps a defaults bitmask, which is passed through
 * unchanged while only the changed mask gets its low bit set.
 */
package app.search.company;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import qrcode.content.ContentShownState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposableSection implements Function2 {

    public final Modifier modifier;

    public final ContentShownState contentShownState;

    public final Function0 onRefresh;

    public final Function2 content;

    public final Function0 onLoadMore;

    public final Function0 onRetry;

    public final Function0 onReload;

    public final int changed;

    /**
     * Bitmask of the parameters the caller left at their defaults; the replay must send the same
     * mask so those parameters still take their default values.
     */
    public final int defaults;

    public ComposableSection(Modifier modifier, ContentShownState contentShownState, Function0 onRefresh, Function2 content, Function0 onLoadMore, Function0 onRetry, Function0 onReload, int changed, int defaults) {
        this.modifier = modifier;
        this.contentShownState = contentShownState;
        this.onRefresh = onRefresh;
        this.content = content;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.onReload = onReload;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // Defaults goes last and untouched; only changed is forced with bit 1 and adjusted by
        // updateChangedFlags.
        CompanySearchScreenKt.CompanySearchResultContent(this.modifier, this.contentShownState, this.onRefresh, this.content, this.onLoadMore, this.onRetry, this.onReload, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
