package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables. A binding pass only clears the dirty flag and leaves the views
 * untouched.
 */
public final class RecyclerToolbarPagerBindingImpl extends RecyclerToolbarPagerBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public RecyclerToolbarPagerBindingImpl(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    @Override
    public void t() {
        synchronized (this) {
            // No values exist to push, so clearing the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            // Bit 1 requests a full rebind, and z() reports it until t() runs.
            this.mDirtyFlags = 1;
        }
        Z();
    }

    @Override
    public boolean V(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public boolean m0(final int variableId, final Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }
}
