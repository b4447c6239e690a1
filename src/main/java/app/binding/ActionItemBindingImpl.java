/*
 * Shows or hides contentView according to the visible variable. setVisible(), called directly or
 * through setVariable() with id 48, stores the value, sets bit 1 and requests a rebind, while
 * invalidateAll() sets bit 2. executeBindings() takes and clears the flags under the lock, then
 * applies View.VISIBLE or View.GONE whenever bit 1 or bit 2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

public final class ActionItemBindingImpl extends ActionItemBinding {
    /**
     * Maps the icon, title, message and action button ids to slots 2 through 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iconImage, 2);
        sparseIntArray.put(R.id.titleText, 3);
        sparseIntArray.put(R.id.messageText, 4);
        sparseIntArray.put(R.id.actionButton, 5);
    }

    public ActionItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppCompatButton appCompatButton, View view2) {
        super(dataBindingComponent, view, appCompatButton, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Any id other than 48 is rejected; a null value fails when it is unboxed for setVisible().
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (48 != i) {
            return false;
        }
        setVisible((Boolean) obj);
        return true;
    }

    @Override
    public final void setVisible(boolean visible) {
        // The value is stored before bit 1 is set, so the next executeBindings() reads it. Bit 2 comes from invalidateAll().
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean z = this.visible;
        // A variable change or a full rebind reapplies the visibility of contentView. For example,
        // invalidateAll() followed by setVisible(true) before a pass leaves bits 1 and 2 set, so 3 & j is 3.
        long j2 = 3 & j;
        if (j2 != 0) {
            if (j2 != 0) {
                // Bits 4 and 8 record which branch was taken; only bits 1 and 2 are tested
                // afterwards.
                j = z ? j | 8 : j | 4;
            }
            // false gives GONE, so the view also stops taking space in the layout.
            i = z ? View.VISIBLE : View.GONE;
        } else {
            i = 0;
        }
        if ((j & 3) != 0) {
            this.contentView.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
