/*
 * Abstract base for one related-user row: it stores the department, exchange-date, icon and name
 * views and the position and viewModel variables that PersonDetailBindingImpl2 fills.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.persondetail.ui.PersonRelatedUserViewModel;

public abstract class PersonDetailBinding4
extends ViewDataBinding {
    public final TextView departmentView;
    public final TextView exchangeDateView;
    public final ImageView iconView;
    public final TextView nameView;
    public Integer position;
    public PersonRelatedUserViewModel viewModel;

    public abstract void setPosition(Integer position);

    public abstract void setViewModel(PersonRelatedUserViewModel viewModel);

    public PersonDetailBinding4(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        // Zero observable slots, so changes must arrive through setPosition or setViewModel;
        // PersonDetailBindingImpl2 passes bindings slots 2, 3, 4 and 1 here, in that order.
        super(dataBindingComponent, view, 0);
        this.departmentView = textView;
        this.exchangeDateView = textView2;
        this.iconView = imageView;
        this.nameView = textView3;
    }
}
