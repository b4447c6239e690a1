package app.search.company;

import androidx.compose.ui.f_2;

import c4.c_2;
import qrcode.content.ContentShownState;
import ed0.a_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the arguments of one CompanySearchResultContent call so the same call can be made again
 * with a new composer.
 */
public final class ComposableSection implements p_2 {

    public final f_2 modifier;

    public final ContentShownState contentShownState;

    public final a_2 onRefresh;

    public final p_2 content;

    public final a_2 onLoadMore;

    public final a_2 onRetry;

    public final a_2 onReload;

    public final int changed;

    public final int defaults;

    public ComposableSection(f_2 modifier, ContentShownState contentShownState, a_2 onRefresh, p_2 content, a_2 onLoadMore, a_2 onRetry, a_2 onReload, int changed, int defaults) {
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
    public final Object y(Object composer, Object changedFlags) {
        j_2 composer2 = (j_2) composer;
        ((Integer) changedFlags).intValue();
        // changed gets its low bit set before the call, while defaults is passed through
        // unchanged.
        CompanySearchScreenKt.CompanySearchResultContent(this.modifier, this.contentShownState, this.onRefresh, this.content, this.onLoadMore, this.onRetry, this.onReload, composer2, c_2.A(this.changed | 1), this.defaults);
        return b0_2.a;
    }
}
