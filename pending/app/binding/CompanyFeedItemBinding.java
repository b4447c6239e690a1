package app.binding;

import android.view.View;
import android.widget.TextView;

import app.image.ImageLoader;
import app.news.mapping.InternalNewsItem;
import app.news.mapping.NewsClickHandler;
import com.welrerio.feature.companydetail.news.DateFormatTextView;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

/**
 * Item views for an internal news feed entry. The setters are abstract and store into feedNews,
 * feedCompany and feedItem.
 */
public abstract class CompanyFeedItemBinding extends androidx.databinding.ViewDataBinding {

    public CompanyFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TelvaViaImageView thumbnailImage, DateFormatTextView dateText, TextView sourceText) {
        super(bindingComponent, root, 0);
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.sourceText = sourceText;
    }

    public final TelvaViaImageView thumbnailImage;

    public final DateFormatTextView dateText;

    public final TextView sourceText;

    public abstract void setNews(NewsClickHandler news);

    public NewsClickHandler feedNews;

    public abstract void setCompany(ImageLoader company);

    public ImageLoader feedCompany;

    public abstract void setNewsItem(InternalNewsItem newsItem);

    public InternalNewsItem feedItem;

}
