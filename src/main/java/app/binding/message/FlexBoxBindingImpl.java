/*
 * Concrete binding with a single dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Within
 * this class every read and write of dirtyFlags is under the instance lock.
 */
package app.binding.message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

public final class FlexBoxBindingImpl extends FlexBoxBinding {
    /**
     * Maps the two view ids to indices 1 and 2; no id here takes index 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.flexBox, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled and the value is dropped, as this class has no
        // field to hold it.
        return true;
    }

    public FlexBoxBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FlexboxLayout flexboxLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, view, flexboxLayout, recyclerView);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
