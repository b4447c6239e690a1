/*
 * Shows the date of one related-user history entry in labelText. The row's position and its
 * RelatedUserViewModel arrive as variables 52 and 122; each setter stores the value, sets its
 * dirty bit, notifies the property and requests a rebind. executeBindings swaps the bits out under
 * the lock and, if any is set, formats the date of the entry at that position.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.personhistory.RelatedUserViewModel;
import app.util7.DateFormats;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LabelBindingImpl extends LabelBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 position, 0x2 view model, 0x4 full rebind; zero until a setter or invalidateAll()
     * runs.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.separator, 2);
        viewIdMap.put(R.id.historySourceText, 3);
    }

    public LabelBindingImpl(final DataBindingComponent bindingComponent, final View root, final TextView labelText) {
        super(bindingComponent, root, labelText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any of the three bits reruns the whole binding, as executeBindings() tests the mask
            // 0x7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 52 is the position variable, 122 the view model variable
        if (52 == variableId) {
            // The cast accepts null but throws ClassCastException for a non-Integer.
            setItemValue((Integer) variable);
        } else {
            if (122 != variableId) {
                // Ids other than 52 and 122 are reported as not handled.
                return false;
            }
            setItemModel((RelatedUserViewModel) variable);
        }
        return true;
    }

    @Override
    public void setItemValue(final Integer itemValue) {
        this.mItemValue = itemValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setItemModel(final RelatedUserViewModel itemModel) {
        this.mItemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        String formatDate = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter running meanwhile sets its bit
        // again, so hasPendingBindings() reports the change for the next pass.
        final Integer mItemValue = this.mItemValue;
        final RelatedUserViewModel mItemModel = this.mItemModel;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // safeUnbox maps a null position to 0, so a model set with no position shows the date
            // of histories.get(0).
            final int position = ViewDataBinding.safeUnbox(mItemValue);
            // Without a view model formatDate stays null, and the label gets null text.
            if (mItemModel != null) {
                // position must be a valid index into histories.
                formatDate = DateFormats.formatDate(mItemModel.histories.get(position).date);
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, formatDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
