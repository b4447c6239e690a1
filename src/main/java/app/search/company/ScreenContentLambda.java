package app.search.company;

import androidx.compose.ui.f_2;

import c4.c_2;
import qrcode.content.ContentShownState;
import ed0.a_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * Holds the arguments of one CompanyListContent call so the same call can be made again with a new
 * composer.
 */
public final class ScreenContentLambda implements p_2 {

    public final ContentShownState.ContentShown contentShown;

    public final f_2 modifier;

    public final p_2 content;

    public final a_2 onLoadMore;

    public final a_2 onRetry;

    public final int changed;

    public ScreenContentLambda(ContentShownState.ContentShown contentShown, f_2 modifier, p_2 content, a_2 onLoadMore, a_2 onRetry, int changed) {
        this.contentShown = contentShown;
        this.modifier = modifier;
        this.content = content;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composer, Object changedFlags) {
        j_2 composer2 = (j_2) composer;
        ((Integer) changedFlags).intValue();
        // The flags argument is ignored. The low bit of the captured changed value is always set
        // before it is handed on.
        CompanyListContentKt.CompanyListContent(this.contentShown, this.modifier, this.content, this.onLoadMore, this.onRetry, composer2, c_2.A(this.changed | 1));
        return b0_2.a;
    }
}
