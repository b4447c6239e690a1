/*
 * Binding for a layout with a title text and no variables: setVariable accepts any id,
 * onFieldChange never asks for a rebind and executeBindings only clears the flag. invalidateAll
 * sets bit 1 and requests a rebind, and hasPendingBindings reports true until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import app.databinding.ApiErrorBindingBase;

public final class TitleItemBinding extends ApiErrorBindingBase {
    /**
     * Maps R.id.titleText to binding index 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.titleText, 1);
    }

    public TitleItemBinding(Object obj, View view, int i10) {
        // dirtyFlags stays 0 here and becomes 1 only when invalidateAll() runs.
        super(obj, view, i10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
