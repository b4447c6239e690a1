package app.companydetail2;

import app.telvavia.model.RenewalTelvaViaNews2;
import app.companydetail.ui.NewsItem;

public final class CompanyDetailLoadAction implements ed0.a_2 {
    public final ed0.l_2 onNewsClick;
    public final NewsItem newsItem;

    /**
     * Accepts any NewsItem, but invoke requires a NewsItem.RenewalNewsItem.
     */
    public CompanyDetailLoadAction(ed0.l_2 onNewsClick, NewsItem newsItem) {
        this.onNewsClick = onNewsClick;
        this.newsItem = newsItem;
    }

    @Override
    public final Object invoke() {
        // Any other NewsItem subtype throws ClassCastException here, on each invoke.
        RenewalTelvaViaNews2 renewalTelvaViaNews2 = ((NewsItem.RenewalNewsItem) this.newsItem).entity;
        this.onNewsClick.l(renewalTelvaViaNews2);
        return pc0.b0_2.a;
    }
}
