/*
 * Binds one labeled value to a label text view and a value text view. setLabel stores the value,
 * sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings snapshots
 * and clears the flags and, when either bit is set, writes the label string and the value's
 * content string to the two views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.opportunity.flux.OpportunityItemViewProperty;
import app.resources.ids.BindableString;
import com.welrerio.R;

public final class CompanyInfoColonViewBinding extends CompanyInfoColonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The colon view only gets an id slot (3); no value is bound to it.
        sViewsWithIds.put(R.id.colon, 3);
    }

    public long mDirtyFlags;

    public CompanyInfoColonViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView colonLabel, TextView colonValue) {
        super(bindingComponent, root, colonLabel, colonValue);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 70 is the only variable; other ids return false.
        if (70 == variableId) {
            setLabel((OpportunityItemViewProperty.OpportunityItemLabeledValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLabel(OpportunityItemViewProperty.OpportunityItemLabeledValue label) {
        this.labelText = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpportunityItemViewProperty.OpportunityItemLabeledValue label = this.labelText;
        String labelValueText = null;
        String labelTextValue;
        // Mask 0x3 covers both setLabel (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            BindableString labelValue;
            // A null label clears both views. A label whose value is null sets the label text but
            // clears the value text, because labelValueText stays null.
            if (label != null) {
                labelTextValue = label.getLabel();
                labelValue = label.getValue();
            } else {
                labelTextValue = null;
                labelValue = null;
            }
            if (labelValue != null) {
                labelValueText = labelValue.getContent();
            }
        } else {
            // With neither bit set, the second check below also skips the setText calls, so this
            // null never reaches a view.
            labelTextValue = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colonLabel, labelTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colonValue, labelValueText);
        }
    }
}
