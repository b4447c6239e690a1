package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.mapping.NewsClickHandler;
import app.news.mapping.ZalmeBexItem;
import com.welrerio.feature.companydetail.news.DateFormatTextView;

/**
 * Card for an outer-source personnel change. CompanyNewsBinding passes null for newsDetail
 * whenever the news item holds any other subtype.
 */
public abstract class CompanyNewsCardBaseBinding extends androidx.databinding.ViewDataBinding {
    public final DateFormatTextView dateText;
    public NewsClickHandler telvaVia;
    public ZalmeBexItem.OuterSourceItem newsDetail;
    public final LinearLayout newsContainer;
    public final ConstraintLayout newsItemContainer;
    public final TextView sourceText;

    public abstract void setTelvaVia(NewsClickHandler newsClickHandler);

    public abstract void setNewsDetail(ZalmeBexItem.OuterSourceItem outerSourceItem);

    /**
     * Argument order is date, news container, item container, source text.
     */
    public CompanyNewsCardBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, DateFormatTextView dateFormatTextView, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.dateText = dateFormatTextView;
        this.newsContainer = linearLayout;
        this.newsItemContainer = constraintLayout;
        this.sourceText = textView;
    }
}
