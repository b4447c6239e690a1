/*
 * Binds the Boolean flag to which of two views, startView or endView, is shown. The constructor
 * maps nine slots, keeps the two texts in the base and the two plain views here, clears their tags
 * and calls invalidateAll. setFlag, variable id 57, sets bit 1 and requests a rebind.
 * executeBindings unboxes the flag, gives endView the flag's value and gives startView its
 * negation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FlagTextBindingImpl extends FlagTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final View endView;
    public final View startView;

    static {
        // The two text ids sit at indices 3 and 4 and the four guidelines at 5 to 8. mapBindings
        // fills the guideline slots, but no field keeps them.
        viewIds.put(R.id.parentDepartmentName, 3);
        viewIds.put(R.id.departmentName, 4);
        viewIds.put(R.id.guidelineStart, 5);
        viewIds.put(R.id.guidelineEnd, 6);
        viewIds.put(R.id.guidelineTop, 7);
        viewIds.put(R.id.guidelineBottom, 8);
    }

    public FlagTextBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIds));
    }

    private FlagTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 4, the departmentName view, becomes primaryText, and index 3,
        // parentDepartmentName, becomes secondaryText, the reverse of their id order.
        super(dataBindingComponent, view, (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startView = (View) bindings[1];
        this.startView.setTag(null);
        this.endView = (View) bindings[2];
        this.endView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Any id other than 57 returns false and leaves the flag unchanged.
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
            // OR keeps a pending invalidateAll bit (2) set.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        boolean z11;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.flag;
        boolean z12 = false;
        if ((j10 & 3) != 0) {
            // safeUnbox turns a null flag into false. Example: null or false gives startView true
            // and endView false, and true gives the reverse, so one of the two receives true on
            // every pass that runs.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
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

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
