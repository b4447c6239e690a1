/*
 * Declares logoView as a plain View so either constructor can fill it. The first constructor takes
 * TextViews for the logo and the name. The second takes a CompanyLogoImageView and leaves nameView
 * null. Neither constructor sets viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanyLogoBindingBase extends androidx.databinding.ViewDataBinding {
    public Object viewModel;
    public final View logoView;
    public Object nameView;

    public CompanyLogoBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView logoView, TextView nameView) {
        super(bindingComponent, view, 0);
        this.logoView = logoView;
        this.nameView = nameView;
    }

    public CompanyLogoBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, CompanyLogoImageView logoView) {
        super(bindingComponent, view, 0);
        this.logoView = logoView;
    }
}
