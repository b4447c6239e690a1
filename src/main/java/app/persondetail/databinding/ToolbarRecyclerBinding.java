package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import app.databinding.ButtonPairBindingBase;

/**
 * Has no binding expressions. m0 reports success for every variable id without storing it, and V
 * never marks anything dirty, so t() only clears the flag.
 */
public final class ToolbarRecyclerBinding extends ButtonPairBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    public ToolbarRecyclerBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Toolbar and recycler view occupy slots 1 and 2.
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.recyclerView, 2);
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
