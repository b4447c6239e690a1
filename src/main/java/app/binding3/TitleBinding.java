/*
 * Data binding for a row that holds one title text view and has no variables. A single dirty flag
 * records whether a rebind is pending. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all while holding this object's
 * lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class TitleBinding extends app.binding3.TitleBindingBase  {
    /**
     * Maps the titleText view id to index 1. It is filled only once, in the static block.
     */
    public static final SparseIntArray titleIdMap = new SparseIntArray();
    /**
     * Either 0 or 1 in the shown code. Read and written only inside synchronized blocks on this.
     */
    public long dirtyFlags;

    static {
        titleIdMap.put(R.id.titleText, 1);
    }

    public TitleBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock, so hasPendingBindings() reports pending work until executeBindings()
                // resets the flags.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        // The binding has no observable fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Cleared under the same lock that invalidateAll() and hasPendingBindings() use.
                dirtyFlags = 0;
        }
    }
}
