/*
 * Minimal concrete RecyclerBinding with no variables and no expressions, so a rebind does nothing
 * but clear its one dirty flag.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

public final class RecyclerBindingImpl extends RecyclerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.recyclerView to slot 1; the constructor takes the view directly and does not
        // consult this table.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Does not call invalidateAll(), so dirtyFlags starts at 0 and hasPendingBindings() is false
     * until invalidateAll() runs.
     */
    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
    public long dirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. invalidateAll() sets it and executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
