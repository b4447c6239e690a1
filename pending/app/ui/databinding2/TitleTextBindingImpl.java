package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class TitleTextBindingImpl extends AbstractTitleTextBinding {
    /**
     * Holds only the text id. It is filled once at class load and never changed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    static {
        viewIds.put(R.id.text, 1);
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

    public TitleTextBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
