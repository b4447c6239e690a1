package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import app.news.mapping.NewsClickHandler;
import app.news.mapping.NewsListItem;

/**
 * Base for the company news card list. moreText and container are fixed at construction, and the
 * variable fields hold whatever the setters last stored.
 */
public abstract class CompanyNewsBaseBinding extends androidx.databinding.ViewDataBinding {
    public NewsListItem biz;
    public final TextView moreText;
    public final LinearLayout container;
    public NewsClickHandler news;
    public ImageLoader personnel;

    public abstract void setTelvaViaNews(NewsClickHandler newsClickHandler);

    public abstract void setNewsItem(NewsListItem newsListItem);

    public abstract void setPersonnel(ImageLoader imageLoader);

    /** The image loader variable under the name the section models set it by. */
    public void setImageLoader(ImageLoader imageLoader) {
        setPersonnel(imageLoader);
    }

    /** The click handler variable under the name the section models set it by. */
    public void setClickHandler(NewsClickHandler clickHandler) {
        setTelvaViaNews(clickHandler);
    }

    /**
     * Argument order is component, root, the more text, then the card container.
     */
    public CompanyNewsBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, 0);
        this.moreText = textView;
        this.container = linearLayout;
    }
}
