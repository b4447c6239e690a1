/*
 * Concrete binding for the tag list screen's toolbar and list, with no data to bind. Its state is
 * one dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class TagListBinding extends RecyclerToolbarBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        // Unlike the other list bindings, slot 2 maps tagListRecyclerView rather than
        // recyclerView.
        viewIdMap.put(R.id.tagListRecyclerView, 2);
    }

    public TagListBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so only the flag is reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind. hasPendingBindings() stays true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id, ignoring the value.
        return true;
    }
}
