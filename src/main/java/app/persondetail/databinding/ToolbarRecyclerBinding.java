/*
 * Data binding for a layout with a toolbar and a recycler view and no expressions. Its flags only
 * record whether a pass is pending.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import app.databinding.ButtonPairBindingBase;

/**
 * Has no binding expressions. setVariable reports success for every variable id without storing it, and V
 * never marks anything dirty, so executeBindings() only clears the flag.
 */
public final class ToolbarRecyclerBinding extends ButtonPairBindingBase {
    /**
     * Places toolbar and recyclerView in slots 1 and 2.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true until executeBindings() sets it
            // back to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ToolbarRecyclerBinding(Object bindingComponent, View view, int localFieldCount) {
        // localFieldCount is passed unchanged to the base class.
        super(bindingComponent, view, localFieldCount);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.recyclerView, 2);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
