package quatavan.models;

import android.view.View;

import app.handlers.DispatchingLambda;

import com.welrerio.domain.entity.QuataVan;

/**
 * Every click hands the news item captured at construction to the listener, whichever view was
 * clicked.
 */
public final class NewsClickListener implements View.OnClickListener {
    public final DispatchingLambda listener;
    public final QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known news;

    public NewsClickListener(DispatchingLambda dispatchingLambda, QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known known) {
        this.listener = dispatchingLambda;
        this.news = known;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(this.news);
    }
}
