package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import w5.DataBindingComponent;

public final class EpoxyRecyclerToolbarBindingImpl extends AbstractEpoxyRecyclerToolbarBinding {
    /**
     * Filled once at class load with the toolbar and recyclerView ids. Nothing in this class
     * writes to it afterwards.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recyclerView, 2);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int field, Object obj) {
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public EpoxyRecyclerToolbarBindingImpl(DataBindingComponent dataBindingComponent, View root, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        super(dataBindingComponent, root, epoxyRecyclerView, toolbar);
    }
}
