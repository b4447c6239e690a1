/*
 * Binds one Integer variable into countText as a string resource id. setVariable accepts only id
 * 47: it stores the value, sets bit 0x1, notifies id 47 and requests a rebind. The constructor
 * calls invalidateAll, which sets 0x2, so the first executeBindings writes countText even before
 * any count is given.
 */
package app.binding.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding2.BindingSupportBase;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an Integer count into countText. Dirty bits: 0x1 marks the count and 0x2 the full bind set
 * by invalidateAll.
 */
public final class CountBinding extends BindingSupportBase {
    public long mDirtyFlags = -1L;
    public final TextView countText;
    /** The bound count variable (id 47), set through setVariable. */
    public Object count;

    public CountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the LinearLayout root at index 0 and countText at index 1. No id-only views are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange is never given a field to react to.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (47 == variableId) {
            // The cast fails for any non-Integer value, while null is stored as is.
            count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = (Integer) this.count;
        // 0x3 covers both the count bit 0x1 and the full-bind bit 0x2.
        long countDirty = dirtyFlags & 0x3L;
        // The bound value is used as a string resource id.
        int textResId = countDirty != 0L ? ViewDataBinding.safeUnbox(count) : 0;
        // A null count unboxes to 0, and that 0 is passed to setText as the resource id.
        if (countDirty != 0L) {
            this.countText.setText(textResId);
        }
    }

}
