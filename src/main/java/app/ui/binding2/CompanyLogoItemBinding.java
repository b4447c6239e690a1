/*
 * Holds typed references to the views of a company logo list item: the logo, its constraint
 * container, date, title and setting button. A generated subclass passes these instances to the
 * constructor, which stores each one in a final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanyLogoItemBinding extends ViewDataBinding {
    public final CompanyLogoImageView logoImage;
    public final ConstraintLayout container;
    public final TextView date;
    public final ImageView settingButton;
    public final TextView title;

    public CompanyLogoItemBinding(DataBindingComponent _bindingComponent, View _root, CompanyLogoImageView logoImage2, ConstraintLayout container2, TextView date2, ImageView settingButton2, TextView title2) {
        // The zero means the base class tracks no observable fields for this item.
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage2;
        this.container = container2;
        this.date = date2;
        this.settingButton = settingButton2;
        this.title = title2;
    }
}
