/*
 * Declares the two variables of a clickable row, a CompanyName item and a click listener.
 * ItemClickBindingImpl implements the setters to update the row's views.
 */
package app.binding.company;

import android.view.View;

import app.model2.CompanyName;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClickBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public CompanyName item;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(CompanyName companyName);

    public ItemClickBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
