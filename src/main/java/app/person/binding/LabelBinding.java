/*
 * Base for a one-label row binding: it holds labelText and the RelatedUserViewModel and position
 * that LabelBindingImpl turns into a formatted date; that class implements both setters, each
 * marking a dirty bit and requesting a rebind.
 */
package app.person.binding;

import android.view.View;
import android.widget.TextView;

import app.personhistory.RelatedUserViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView labelText;
    public RelatedUserViewModel mItemModel;
    public Integer mItemValue;

    public LabelBinding(final DataBindingComponent bindingComponent, final View root, final TextView labelText) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }

    public abstract void setItemModel(final RelatedUserViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
