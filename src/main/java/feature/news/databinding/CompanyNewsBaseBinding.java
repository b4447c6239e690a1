/*
 * Abstract binding that holds the views of a company news feed item: body, company name, date and
 * title texts, a message button and a shapeable image. It tracks no observable fields, and
 * ItemFeedCompanyNewsBinding supplies the dirty-flag methods.
 */
package feature.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CompanyNewsBaseBinding extends ViewDataBinding {
    public final TextView body;

    public final TextView companyNameText;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final ShapeableImageView ogpImage;

    public final TextView titleText;

    /**
     * view is the root, and the rest fill body, companyNameText, dateText, messageButton, ogpImage
     * and titleText in that order. This order differs from the index order in
     * ItemFeedCompanyNewsBinding's sViewIds, so arguments must be matched by type and name.
     */
    public CompanyNewsBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView textView4) {
        super(bindingComponent, view, 0);
        this.body = textView;
        this.companyNameText = textView2;
        this.dateText = textView3;
        this.messageButton = linearLayout;
        this.ogpImage = shapeableImageView;
        this.titleText = textView4;
    }
}
