package app.person.binding;

import android.view.View;
import android.widget.TextView;

import app.personhistory.RelatedUserViewModel;
import w5.e_2;
import w5.m_2;

/**
 * Base for a single label row that pairs a related user model with an item position.
 */
public abstract class LabelBinding extends m_2 {
    public final TextView labelText;
    public RelatedUserViewModel mItemModel;
    public Integer mItemValue;

    public LabelBinding(final e_2 bindingComponent, final View root, final TextView labelText) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }

    public abstract void setItemModel(final RelatedUserViewModel p0);

    public abstract void setItemValue(final Integer p0);
}
