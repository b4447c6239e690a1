/*
 * Binds a DepartmentListState to the visibility of a list, a progress bar and two message views.
 * The constructor maps six slots, with the toolbar found by id and the rest by tag, keeps the
 * progress bar itself, clears the tags and calls invalidateAll. setState, variable id 112, sets
 * bit 1 and requests a rebind. executeBindings clears the flags under the lock and, when bit 1 or
 * 2 was set, gives each view true only for its matching state subtype.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentListState;
import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MessageListBindingImpl extends MessageListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final ProgressBar progressBar;

    static {
        viewIds.put(R.id.toolbar, 5);
    }

    public MessageListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    private MessageListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 1 is the list, 3 the top message, 4 the bottom message and 5 the toolbar from the
        // id table. Index 2, the progress bar, is kept by this class.
        super(view, (Toolbar) bindings[5], (EpoxyRecyclerView) bindings[1], (MessageView) bindings[3], (MessageView) bindings[4], dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.messageBottom.setTag(null);
        this.messageTop.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        // Bit 2 makes the first pass run even with no state set. A null state fails every
        // instanceof check, so all four views get false.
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
    protected final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Any id other than 112 returns false; a non-null value of the wrong type fails the cast
        // in the next call.
        if (112 != i10) {
            return false;
        }
        setState((DepartmentListState) obj);
        return true;
    }

    @Override // app.ui.binding.MessageListBinding
    public final void setState(DepartmentListState departmentListState) {
        this.state = departmentListState;
        synchronized (this) {
            // OR keeps a pending invalidateAll bit (2) set.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j10;
        boolean z10;
        boolean z11;
        boolean z12;
        boolean z13;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DepartmentListState departmentListState = this.state;
        // Example: Empty sets z11 and shows messageTop, Error sets z12 and shows messageBottom,
        // Loading shows the progress bar and ListState shows the list.
        if ((j10 & 3) != 0) {
            boolean z14 = departmentListState instanceof DepartmentListState.ListState;
            boolean z15 = departmentListState instanceof DepartmentListState.Empty;
            boolean z16 = departmentListState instanceof DepartmentListState.Loading;
            z12 = departmentListState instanceof DepartmentListState.Error;
            z11 = z15;
            z13 = z16;
            z10 = z14;
        } else {
            z10 = false;
            z11 = false;
            z12 = false;
            z13 = false;
        }
        if ((j10 & 3) != 0) {
            ViewExtensions.setVisible(this.messageTop, z11);
            ViewExtensions.setVisible(this.list, z10);
            ViewExtensions.setVisible(this.progressBar, z13);
            ViewExtensions.setVisible(this.messageBottom, z12);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
