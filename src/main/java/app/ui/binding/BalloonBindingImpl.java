/*
 * Binds a ColleaguesListState to the visibility of the balloon screen's views. setState, or
 * setVariable with id 112, stores the state, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it passes true to each view only when the state is of that view's matching subtype.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.ColleaguesListState;
import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;

public final class BalloonBindingImpl extends BalloonBinding {
    /**
     * Id table for the toolbar, the balloon position guide and the balloon, at binding indices 6
     * to 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll(). Nothing is pending until invalidateAll() or
     * setState runs.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.balloon_position_guide, 7);
        viewIds.put(R.id.balloon, 8);
    }

    /**
     * Unlike the array-based bindings, no tags are cleared here and invalidateAll() is not called.
     */
    public BalloonBindingImpl(DataBindingComponent dataBindingComponent, View view, MessageView messageView, Balloon balloon, MessageView messageView2, MessageView messageView3, ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        super(dataBindingComponent, view, messageView, balloon, messageView2, messageView3, progressBar, epoxyRecyclerView, toolbar);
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
        // Any other variable id is refused with false, which tells the caller this layout has no
        // such variable.
        if (112 != i10) {
            return false;
        }
        // The cast makes a value of a different non-null type throw ClassCastException.
        setState((ColleaguesListState) obj);
        return true;
    }

    @Override // app.ui.binding.BalloonBinding
    public final void setState(ColleaguesListState colleaguesListState) {
        this.state = colleaguesListState;
        synchronized (this) {
            // OR keeps a pending invalidateAll bit (2) set, so an earlier request for a full
            // rebind is not lost.
            this.dirtyFlags |= 1;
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
        boolean z14;
        // The flags are read and cleared under the same lock the setters use. A setState that
        // lands after this point therefore leaves a fresh bit for the next pass instead of being
        // wiped.
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ColleaguesListState colleaguesListState = this.state;
        // Mask 3 covers both the state bit and the invalidateAll bit. A null state fails every
        // instanceof check, so all five views receive false. Example: a Loading state makes only
        // z12 true, so only the progress bar gets true.
        if ((j10 & 3) != 0) {
            boolean z15 = colleaguesListState instanceof ColleaguesListState.Loading;
            boolean z16 = colleaguesListState instanceof ColleaguesListState.Idle;
            boolean z17 = colleaguesListState instanceof ColleaguesListState.Error;
            boolean z18 = colleaguesListState instanceof ColleaguesListState.ListState;
            z12 = z15;
            z11 = z16;
            z10 = colleaguesListState instanceof ColleaguesListState.Failed;
            z13 = z17;
            z14 = z18;
        } else {
            z10 = false;
            z11 = false;
            z12 = false;
            z13 = false;
            z14 = false;
        }
        if ((j10 & 3) != 0) {
            // Failed maps to messageTop, Idle to messageMiddle, Error to messageBottom, Loading to
            // the progress bar and ListState to the list.
            ViewExtensions.setVisible(this.messageTop, z10);
            ViewExtensions.setVisible(this.messageMiddle, z11);
            ViewExtensions.setVisible(this.messageBottom, z13);
            ViewExtensions.setVisible(this.progressBar, z12);
            ViewExtensions.setVisible(this.list, z14);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
