/*
 * A zero-argument callback that pulls the RenewalTelvaViaNews entity out of the stored NewsItem
 * and hands it to onNewsClick.
 */
package app.companydetail2;

import app.telvavia.model.RenewalTelvaViaNews;
import app.companydetail.ui.NewsItem;

public final class CompanyDetailLoadAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1 onNewsClick;
    public final NewsItem newsItem;

    public CompanyDetailLoadAction(kotlin.jvm.functions.Function1 onNewsClick, NewsItem newsItem) {
        this.onNewsClick = onNewsClick;
        this.newsItem = newsItem;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The stored NewsItem must be a NewsItem.RenewalNewsItem. Any other subtype throws
        // ClassCastException when the callback runs, not at construction.
        RenewalTelvaViaNews renewalTelvaViaNews2 = ((NewsItem.RenewalNewsItem) this.newsItem).getEntity();
        this.onNewsClick.invoke(renewalTelvaViaNews2);
        return kotlin.Unit.INSTANCE;
    }
}
