package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentFollowState;
import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BulkFollowBindingImpl extends BulkFollowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits are set until the constructor calls E(), which narrows the pending set to bit 2.
     */
    public long dirtyFlags = -1;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;

    static {
        // Each id maps to the index its view holds in the array the private constructor reads. For
        // example, toolbar is index 6 and list is index 7.
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.list, 7);
        viewIds.put(R.id.bulkFollowButton, 8);
        viewIds.put(R.id.bulkUnfollowButton, 9);
        viewIds.put(R.id.buttonBar, 10);
    }

    public BulkFollowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIds));
    }

    private BulkFollowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices 0 to 5 are the views whose tags are cleared below. Indices 6 to 10 come from the
        // id table.
        super(dataBindingComponent, view, (LinearLayout) bindings[10], (ConstraintLayout) bindings[5], (Button) bindings[8], (Button) bindings[9], (EpoxyRecyclerView) bindings[7], (MessageView) bindings[3], (Toolbar) bindings[6], (MessageView) bindings[4]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[1];
        this.coordinator.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.emptyMessage.setTag(null);
        this.errorMessage.setTag(null);
        // Runs only after every field is assigned, so the first pass finds all views in place.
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
        // 112 is the only variable id taken here. Any other id returns false and leaves the state
        // untouched.
        if (112 != i10) {
            return false;
        }
        setState((DepartmentFollowState) obj);
        return true;
    }

    @Override // app.ui.binding.BulkFollowBinding
    public final void setState(DepartmentFollowState departmentFollowState) {
        this.state = departmentFollowState;
        synchronized (this) {
            // ORed in so that a pending full-pass bit 2 survives a state change.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j10;
        boolean z10;
        boolean z11;
        boolean z12;
        boolean z13;
        synchronized (this) {
            j10 = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setState during the pass sets a
            // fresh bit and is not lost.
            this.dirtyFlags = 0L;
        }
        DepartmentFollowState departmentFollowState = this.state;
        // Mask 3 is bit 1 (state) or bit 2 (full pass), so either one triggers a recompute. A null
        // state fails every instanceof and hides all five views.
        if ((j10 & 3) != 0) {
            boolean z14 = departmentFollowState instanceof DepartmentFollowState.IdleState;
            boolean z15 = departmentFollowState instanceof DepartmentFollowState.ClosedState;
            boolean z16 = departmentFollowState instanceof DepartmentFollowState.ErrorState;
            z11 = z14;
            z13 = departmentFollowState instanceof DepartmentFollowState.ListState;
            z10 = z16;
            z12 = z15;
        } else {
            z10 = false;
            z11 = false;
            z12 = false;
            z13 = false;
        }
        if ((j10 & 3) != 0) {
            // ListState shows both the root layout and the coordinator. Each of the other three
            // states shows a single view.
            ViewExtensions.setVisible(this.rootLayout, z13);
            ViewExtensions.setVisible(this.coordinator, z13);
            ViewExtensions.setVisible(this.progressBar, z11);
            ViewExtensions.setVisible(this.emptyMessage, z12);
            ViewExtensions.setVisible(this.errorMessage, z10);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
