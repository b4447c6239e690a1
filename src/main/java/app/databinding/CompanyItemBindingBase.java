/*
 * Stores a company row's logo view and name view, and passes the binding component and root view
 * to ViewDataBinding with zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanyItemBindingBase extends androidx.databinding.ViewDataBinding {
    public final CompanyLogoImageView logoView;
    public final TextView nameView;

    public CompanyItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, CompanyLogoImageView logoView, TextView nameView) {
        super(bindingComponent, view, 0);
        this.logoView = logoView;
        this.nameView = nameView;
    }
}
