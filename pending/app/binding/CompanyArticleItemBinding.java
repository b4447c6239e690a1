package app.binding;

import android.view.View;
import android.widget.TextView;

import app.image.ImageLoader;
import app.news.mapping.CompanyNewsItem;
import app.news.mapping.NewsClickHandler;
import com.welrerio.feature.companydetail.news.DateFormatTextView;
import com.welrerio.feature.companydetail.news.OgpImageView;

/**
 * Item views for a company article. The setters are abstract and store into articleNews,
 * articleCompany and articleItemViewModel.
 */
public abstract class CompanyArticleItemBinding extends androidx.databinding.ViewDataBinding {

    public CompanyArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, DateFormatTextView articleDateText, OgpImageView ogpImage, TextView articleSourceText) {
        super(bindingComponent, root, 0);
        this.articleDateText = articleDateText;
        this.ogpImage = ogpImage;
        this.articleSourceText = articleSourceText;
    }

    public final DateFormatTextView articleDateText;

    public final OgpImageView ogpImage;

    public final TextView articleSourceText;

    public abstract void setNews(NewsClickHandler news);

    public NewsClickHandler articleNews;

    public abstract void setCompany(ImageLoader company);

    public ImageLoader articleCompany;

    public abstract void setNewsItem(CompanyNewsItem newsItem);

    public CompanyNewsItem articleItemViewModel;

}
