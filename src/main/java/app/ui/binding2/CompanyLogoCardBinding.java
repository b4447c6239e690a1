/*
 * Holds typed references to the five views of a company logo card so callers reach them through
 * fields instead of lookups. A generated subclass supplies each instance through the constructor,
 * and the final fields never change after that.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanyLogoCardBinding extends ViewDataBinding {
    public final ImageView telvaViaImage;
    public final CompanyLogoImageView companyLogoImage;
    public final TextView date;
    public final ImageView settingButton;
    public final TextView title;

    public CompanyLogoCardBinding(DataBindingComponent _bindingComponent, View _root, ImageView telvaViaImage2, CompanyLogoImageView companyLogoImage2, TextView date2, ImageView settingButton2, TextView title2) {
        // The zero tells the binding base class that it has no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.telvaViaImage = telvaViaImage2;
        this.companyLogoImage = companyLogoImage2;
        this.date = date2;
        this.settingButton = settingButton2;
        this.title = title2;
    }
}
