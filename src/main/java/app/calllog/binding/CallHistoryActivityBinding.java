/*
 * Data binding for the call-history screen. It maps the inflated views into slots, hands the fab,
 * list, balloon and toolbar to CandidatesBindingBase, and keeps the progress bar and empty
 * container itself. Setting viewData raises bit 1 and invalidateAll() raises bit 2.
 * executeBindings() then turns the current ScreenState into visibility for the list, progress bar
 * and empty container. Dirty flags are read and cleared under the binding's lock, so each pass
 * sees one consistent set.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.calllog.model.ScreenState;

import app.toolbar.ViewExtensions;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CallHistoryActivityBinding extends CandidatesBindingBase {
    public long dirtyFlags;
    public final ConstraintLayout emptyContainer;
    public final ProgressBar progressBar;
    /**
     * Slot indices for views found by id. Slots 0 to 3 hold the tagged views that the constructor
     * casts directly.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.emptyIcon, 5);
        VIEW_IDS.put(R.id.emptyMessageText, 6);
        VIEW_IDS.put(R.id.fab, 7);
        VIEW_IDS.put(R.id.shortcutPromotionClosedBalloon, 8);
    }

    public CallHistoryActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots cover the indices 0 to 8 used below, and null means there are no included
        // layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    private CallHistoryActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (FloatingActionButton) views[7], (EpoxyRecyclerView) views[1], (Balloon) views[8], (Toolbar) views[4]);
        ImageView emptyIcon = (ImageView) views[5];
        TextView emptyMessageText = (TextView) views[6];
        // -1 sets every bit, and invalidateAll() below then narrows it to 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        EpoxyRecyclerView epoxyRecyclerView = this.recyclerView;
        epoxyRecyclerView.setTag(null);
        ProgressBar progressBar = (ProgressBar) views[2];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[3];
        this.emptyContainer = constraintLayout;
        constraintLayout.setTag(null);
        // Marks the root as belonging to this binding so the binding can be found from the view.
        setRootTag(view);
        // Schedules the first binding pass, which runs with bit 2 set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void setViewData(ScreenState screenState) {
        this.viewData = screenState;
        synchronized (this) {
            // Bit 1 tells the next pass that viewData changed.
            this.dirtyFlags |= 1L;
        }
        // 112 is the only variable id that setVariable() accepts.
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other id is refused with false, so the caller knows this binding does not hold it.
        if (112 != i) {
            return false;
        }
        setViewData((ScreenState) obj);
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenState screenState = this.viewData;
        // Bits 1 and 2 both trigger a full visibility pass. For example, flags 2 after
        // invalidateAll() gives changed = 2.
        long changed = flags & 3;
        boolean progressVisible = false;
        boolean listVisible = false;
        boolean emptyVisible = false;
        if (changed != 0) {
            // Example: with viewData still null, every instanceof is false. The non-empty branch
            // sets bit 4, the initial-state check also yields false, and all three views end up
            // hidden.
            boolean isErrorState = screenState instanceof ScreenState.ErrorState;
            boolean isShowListState = screenState instanceof ScreenState.ShowListState;
            boolean isEmptyState = screenState instanceof ScreenState.EmptyState;
            // Bit 4 requests the initial-state check below when the state is not empty.
            if (changed != 0) {
                if (isEmptyState) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            progressVisible = isErrorState;
            listVisible = isShowListState;
            emptyVisible = isEmptyState;
        }
        // For a non-empty state, the empty container shows only for InitialState. For example,
        // ShowListState shows the list and hides the empty container.
        if ((flags & 4) != 0) {
            emptyVisible = screenState instanceof ScreenState.InitialState;
        }
        boolean emptyContainerVisible = (flags & 3) != 0 ? emptyVisible : false;
        // Views are only touched when bit 1 or 2 was set, so a pass with no changes leaves them as
        // they are.
        if ((flags & 3) != 0) {
            ViewExtensions.setVisible(this.recyclerView, listVisible);
            ViewExtensions.setVisible(this.progressBar, progressVisible);
            ViewExtensions.setVisible(this.emptyContainer, emptyContainerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
