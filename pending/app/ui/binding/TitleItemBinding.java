package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import app.databinding.ApiErrorBindingBase;

/**
 * No bound variables. Every variable id is accepted and ignored, and a pass only clears the
 * pending flag.
 */
public final class TitleItemBinding extends ApiErrorBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.titleText, 1);
    }

    public TitleItemBinding(Object obj, View view, int i10) {
        // dirtyFlags stays 0 here and becomes 1 only when E() runs.
        super(obj, view, i10);
    }

    @Override // w5.m_2
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override // w5.m_2
    public final boolean V(int i10, int i11, Object obj) {
        return false;
    }

    @Override // w5.m_2
    public final boolean m0(int i10, Object obj) {
        // Returns true for any id even though nothing is stored.
        return true;
    }

    @Override // w5.m_2
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // w5.m_2
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
