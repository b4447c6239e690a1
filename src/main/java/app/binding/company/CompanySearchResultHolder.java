/*
 * Holds a company logo image view and its linear container for a layout bound to a CompanyName
 * model; subclasses provide setModel. The 0 passed to the base constructor means no observed
 * fields, so the model reaches the views only through that setter.
 */
package app.binding.company;

import android.view.View;
import android.widget.LinearLayout;

import app.model2.CompanyName;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanySearchResultHolder extends androidx.databinding.ViewDataBinding {
    public final CompanyLogoImageView logoView;
    public final LinearLayout logoContainer;

    public  CompanyName model;

    public CompanySearchResultHolder(androidx.databinding.DataBindingComponent component, View root,
        CompanyLogoImageView logoView,
        LinearLayout logoContainer) {
        super(component, root, 0);
        this.logoView = logoView;
        this.logoContainer = logoContainer;
    }

    public abstract void setModel (CompanyName model);
}
