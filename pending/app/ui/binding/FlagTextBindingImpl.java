package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import app.toolbar.ViewExtensions;
import w5.e_2;
import w5.m_2;

public final class FlagTextBindingImpl extends FlagTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final View endView;
    public final View startView;

    static {
        // parentDepartmentName lands at index 3 and is passed as secondaryText. departmentName at
        // index 4 becomes primaryText.
        viewIds.put(R.id.parentDepartmentName, 3);
        viewIds.put(R.id.departmentName, 4);
        viewIds.put(R.id.guidelineStart, 5);
        viewIds.put(R.id.guidelineEnd, 6);
        viewIds.put(R.id.guidelineTop, 7);
        viewIds.put(R.id.guidelineBottom, 8);
    }

    public FlagTextBindingImpl(e_2 dataBindingComponent, View view) {
        this(dataBindingComponent, view, m_2.R(dataBindingComponent, view, 9, null, viewIds));
    }

    private FlagTextBindingImpl(e_2 dataBindingComponent, View view, Object[] bindings) {
        // Indices 1 and 2 are startView and endView, whose tags are cleared below.
        super(dataBindingComponent, view, (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startView = (View) bindings[1];
        this.startView.setTag(null);
        this.endView = (View) bindings[2];
        this.endView.setTag(null);
        j0(view);
        E();
    }

    @Override // w5.m_2
    public final void E() {
        synchronized (this) {
            // Bit 2 is the full pass and bit 1 is the flag.
            this.dirtyFlags = 2L;
        }
        Z();
    }

    @Override // w5.m_2
    public final boolean V(int i10, int i11, Object obj) {
        return false;
    }

    @Override // w5.m_2
    public final boolean m0(int i10, Object obj) {
        // 57 is the only variable id accepted here. Other ids return false.
        if (57 != i10) {
            return false;
        }
        setFlag((Boolean) obj);
        return true;
    }

    @Override // app.ui.binding.FlagTextBinding
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            // ORed in so that a pending full pass is not dropped.
            this.dirtyFlags |= 1;
        }
        m(57);
        super.Z();
    }

    @Override // w5.m_2
    public final void t() {
        long j10;
        boolean z11;
        synchronized (this) {
            j10 = this.dirtyFlags;
            // Copied and cleared under the lock so a setFlag during the pass is not lost.
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.flag;
        boolean z12 = false;
        // The two views always receive opposite visibility: startView when the flag reads false,
        // endView when it reads true.
        if ((j10 & 3) != 0) {
            boolean safeUnbox = m_2.f0(bool);
            z12 = !safeUnbox;
            z11 = safeUnbox;
        } else {
            z11 = false;
        }
        if ((j10 & 3) != 0) {
            ViewExtensions.setVisible(this.startView, z12);
            ViewExtensions.setVisible(this.endView, z11);
        }
    }

    @Override // w5.m_2
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
