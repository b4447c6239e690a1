package app.binding;

import android.view.View;
import android.widget.TextView;

import app.image.ImageLoader;
import app.news.mapping.NewsClickHandler;
import app.news.mapping.ZalmeBexItem;
import com.welrerio.feature.companydetail.news.DateFormatTextView;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

/**
 * Item views for a personnel news entry. The three setters are abstract and keep their values in
 * itemNews, itemCompany and itemViewModel.
 */
public abstract class CompanyNewsItemBinding extends androidx.databinding.ViewDataBinding {

    public CompanyNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TelvaViaImageView titleText, DateFormatTextView dateText, TextView sourceText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.dateText = dateText;
        this.sourceText = sourceText;
    }

    public final TelvaViaImageView titleText;

    public final DateFormatTextView dateText;

    public final TextView sourceText;

    public abstract void setNews(NewsClickHandler news);

    public NewsClickHandler itemNews;

    public abstract void setCompany(ImageLoader company);

    public ImageLoader itemCompany;

    public abstract void setNewsItem(ZalmeBexItem.TelvaViaNewsItem newsItem);

    public ZalmeBexItem.TelvaViaNewsItem itemViewModel;

}
