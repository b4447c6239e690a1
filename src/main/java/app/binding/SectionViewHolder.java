/*
 * Abstract holder for a finance section row with a container and a title label. It also declares
 * two bindable values, the row's FinanceInfoChildValueItem and a PlainDisplayText item.
 * FiscalChildDividerBinding implements the setters and shows both values.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.finance.format.FinanceInfoChildValueItem;

public abstract class SectionViewHolder extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView label;
    public FinanceInfoChildValueItem data;
    public FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText item;

    public SectionViewHolder(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout container, TextView label) {
        // 0 observed local fields: the row responds only to setter calls.
        super(bindingComponent, root, 0);
        this.container = container;
        this.label = label;
    }

    public abstract void setItem(FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText item);

    public abstract void setViewModel(FinanceInfoChildValueItem data);
}
