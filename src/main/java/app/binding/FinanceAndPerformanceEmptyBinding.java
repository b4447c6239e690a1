/*
 * Binds one string to the text of the iconImage text view. setIconUrl stores the string, sets bit
 * 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings writes the string as the
 * view's text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class FinanceAndPerformanceEmptyBinding extends EmptyLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the company icon image gets an id slot (2); no value is bound to it.
        sViewsWithIds.put(R.id.companyIconImage, 2);
    }

    public long mDirtyFlags;

    public FinanceAndPerformanceEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView iconImage) {
        super(bindingComponent, root, iconImage);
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
        // Id 120 is the only variable; other ids return false.
        if (120 == variableId) {
            setIconUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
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
        String iconUrl = this.iconUrl;
        // Mask 0x3 covers both the setter bit and the invalidate bit; a null string is passed
        // unchanged to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconImage, iconUrl);
        }
    }

}
