/*
 * Holds a colleague row with an icon view and a name view, and keeps one dirty flag. invalidateAll
 * sets the flag to 1 and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * reports it. setVariable and onFieldChange leave the flag alone, so invalidateAll is the only
 * call that makes a pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

public final class ColleagueItemBinding extends ColleagueItemBindingBase {
    /**
     * Filled at class load: colleague_icon maps to 1 and colleague_name maps to 2.
     */
    public static final SparseIntArray iconIds = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Takes the root view first and the binding component last. The base constructor restores
     * ViewDataBinding's order, binding component first.
     */
    public ColleagueItemBinding(View view, ImageView iconView, TextView nameView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, iconView, nameView, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            try {
                // Only resets the flag; iconView and nameView are never written during a pass.
                this.mDirtyFlags = 0L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 1L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and discards the variable.
        return true;
    }

    static {
        iconIds.put(R.id.colleague_icon, 1);
        iconIds.put(R.id.colleague_name, 2);
    }
}
