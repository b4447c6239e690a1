/*
 * Binds two states to the visibility of six views. setSearchState, id 101, sets bit 1; setState,
 * id 34, sets bit 2; invalidateAll sets bit 4. In executeBindings the search state alone drives
 * the bottom message and both lists. The top message, progress bar and empty message each combine
 * one list-state subtype with one search-state subtype, so a change to either state refreshes
 * those three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentListState;
import app.department.follow.SearchState2;
import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchBindingImpl extends SearchBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 4.
     */
    public long dirtyFlags = -1;
    public final ProgressBar progressBar;

    static {
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.searchView, 8);
    }

    public SearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIds));
    }

    private SearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 4 is the top message, 6 the bottom message, 5 the empty message, and 1 and 2 the
        // top and bottom lists. The toolbar (7) and search view (8) come from the id table, and
        // index 3, the progress bar, is kept here.
        super(dataBindingComponent, view, (MessageView) bindings[4], (MessageView) bindings[6], (EpoxyRecyclerView) bindings[1], (EpoxyRecyclerView) bindings[2], (SearchView) bindings[8], (Toolbar) bindings[7], (MessageView) bindings[5]);
        this.messageTop.setTag(null);
        this.messageBottom.setTag(null);
        this.topList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.bottomList.setTag(null);
        this.emptyMessage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // 101 routes to setSearchState and 34 to setState; any other id returns false.
        if (101 == i10) {
            setSearchState((SearchState2) obj);
        } else if (34 != i10) {
            return false;
        } else {
            setState((DepartmentListState) obj);
        }
        return true;
    }

    @Override // app.ui.binding.SearchBinding
    public final void setState(DepartmentListState departmentListState) {
        this.state = departmentListState;
        synchronized (this) {
            // Bit 2 marks the list state. OR keeps a pending search-state or invalidateAll bit.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // app.ui.binding.SearchBinding
    public final void setSearchState(SearchState2 searchState2) {
        this.searchState = searchState2;
        synchronized (this) {
            // Bit 1 marks the search state, which feeds both groups of views in executeBindings.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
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
        boolean z15;
        boolean z16;
        boolean z17;
        boolean z18;
        boolean z19;
        boolean z20;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchState2 searchState2 = this.searchState;
        DepartmentListState departmentListState = this.state;
        // Mask 5 is the search-state bit or the invalidateAll bit. A setState call alone (bit 2)
        // therefore leaves these three results false, and the views they drive are not touched.
        if ((j10 & 5) != 0) {
            z11 = searchState2 instanceof SearchState2.Idle;
            z12 = searchState2 instanceof SearchState2.ShowSearchResultList;
            z13 = searchState2 instanceof SearchState2.Initial;
        } else {
            z11 = false;
            z12 = false;
            z13 = false;
        }
        // Mask 7 includes bit 1, so a search-state change alone also recomputes the list-state
        // results, which the combined views need.
        if ((j10 & 7) != 0) {
            boolean z22 = departmentListState instanceof DepartmentListState.Loading;
            z15 = departmentListState instanceof DepartmentListState.Empty;
            boolean z23 = departmentListState instanceof DepartmentListState.Error;
            // The upper bits record which list states leave the search state still to be checked
            if ((j10 & 7) != 0) {
                // Each list check adds one bit of a pair: 64 for Loading or 32 otherwise, 256 for
                // Empty or 128 otherwise, and 16 for Error or 8 otherwise.
                j10 |= z22 ? 64L : 32L;
            }
            if ((j10 & 7) != 0) {
                j10 |= z15 ? 256L : 128L;
            }
            if ((j10 & 7) != 0) {
                j10 |= z23 ? 16L : 8L;
            }
            z10 = z23;
            z14 = z22;
        } else {
            z10 = false;
            z14 = false;
            z15 = false;
        }
        // 168 is 8 + 32 + 128, the three "otherwise" bits. Each search-state check runs only when
        // its paired list state is absent, because that list state alone decides the view.
        if ((j10 & 168) != 0) {
            z16 = (j10 & 32) != 0 ? searchState2 instanceof SearchState2.Empty : false;
            z17 = (j10 & 8) != 0 ? searchState2 instanceof SearchState2.UnknownError : false;
            z18 = (j10 & 128) != 0 ? searchState2 instanceof SearchState2.ApiAndNetworkError : false;
        } else {
            z16 = false;
            z17 = false;
            z18 = false;
        }
        // Each combined view is true for its list state or, failing that, its search state.
        // Example: a Loading list state with an Empty search state sets bits 64, 128 and 8. z16 is
        // skipped because bit 32 is clear, yet z20 is true from Loading, so the progress bar
        // shows.
        if ((j10 & 7) != 0) {
            if (z10) {
                z17 = true;
            }
            z19 = z15 ? true : z18;
            z20 = z14 ? true : z16;
        } else {
            z17 = false;
            z19 = false;
            z20 = false;
        }
        if ((j10 & 7) != 0) {
            // messageTop shows for Empty or ApiAndNetworkError, progressBar for Loading or a
            // search Empty, and emptyMessage for Error or UnknownError.
            ViewExtensions.setVisible(this.messageTop, z19);
            ViewExtensions.setVisible(this.progressBar, z20);
            ViewExtensions.setVisible(this.emptyMessage, z17);
        }
        if ((j10 & 5) != 0) {
            // Idle shows messageBottom, Initial shows the top list and ShowSearchResultList shows
            // the bottom list.
            ViewExtensions.setVisible(this.messageBottom, z11);
            ViewExtensions.setVisible(this.topList, z13);
            ViewExtensions.setVisible(this.bottomList, z12);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
