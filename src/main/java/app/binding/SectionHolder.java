/*
 * Abstract binding for a finance section header that exposes its root layout and its title and
 * subtitle text views, and holds the FinanceInfoSectionItem that subclasses bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.finance.format.FinanceInfoSectionItem;

public abstract class SectionHolder extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout root;
    public FinanceInfoSectionItem state;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Unlike the other bindings here, the view comes first and the DataBindingComponent last; the
     * first TextView becomes the title.
     */
    public SectionHolder(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setState(FinanceInfoSectionItem financeInfoSectionItem);
}
