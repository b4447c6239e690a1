/*
 * Shows contentView when visible is true and hides it with View.GONE otherwise. executeBindings()
 * copies and clears the flags under the lock, then reapplies visibility only if bit 1 (a
 * setVisible() call) or bit 2 (invalidateAll()) was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class VisibilityItemBindingImpl extends VisibilityItemBinding {
    /**
     * Maps the icon and title view ids to slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iconImage, 2);
        sparseIntArray.put(R.id.titleText, 3);
    }

    public VisibilityItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, view2);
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
     * Accepts only id 48 with a Boolean value; a null value throws when it is unboxed.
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
        // The value is stored before bit 1 is set, so the next executeBindings() reads it. invalidateAll() uses bit 2 for a
        // full rebind.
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
        // Example: after setVisible(false) alone, j is 1 and 3 & 1 is 1, so contentView becomes
        // GONE.
        long j2 = 3 & j;
        if (j2 != 0) {
            if (j2 != 0) {
                j = z ? j | 8 : j | 4;
            }
            i = z ? View.VISIBLE : View.GONE;
        } else {
            i = 0;
        }
        // With neither bit set, the default value 0 computed above is never applied.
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
