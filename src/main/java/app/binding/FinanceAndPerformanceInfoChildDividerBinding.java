/*
 * Shows exactly one of two dividers depending on a Boolean flag, for a layout with several merged
 * roots. setFlag() sets bit 1, invalidateAll() sets bit 2, and executeBindings() applies the flag
 * when either is set.
 */
package app.binding;

import android.view.View;

import app.toolbar.ViewExtensions;

public final class FinanceAndPerformanceInfoChildDividerBinding extends ChildDividerBinding {
    /**
     * Starts at -1 until the constructor's invalidateAll() sets it to 2.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    public FinanceAndPerformanceInfoChildDividerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 2, null, null));
    }

    // Takes the views mapped once from the merged roots so the super call can use them.
    private FinanceAndPerformanceInfoChildDividerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        // The first merged root serves as the root; slot 1 becomes firstDivider and slot 0
        // secondDivider.
        super(dataBindingComponent, viewArr[0], (View) bindings[1], (View) bindings[0]);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 62, the flag, is held; other ids return false.
        if (62 != i) {
            return false;
        }
        setFlag((Boolean) obj);
        return true;
    }

    @Override
    public void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.flag;
        long j2 = 3 & j;
        // safeUnbox turns a null flag into false, so null shows the second divider. TRUE gives f0
        // true and z false, showing the first and hiding the second; either way exactly one is
        // visible.
        boolean f0 = j2 != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(bool) : false;
        boolean z = j2 != 0 ? !f0 : false;
        if (j2 != 0) {
            ViewExtensions.setVisible(this.firstDivider, f0);
            ViewExtensions.setVisible(this.secondDivider, z);
        }
    }
}
