/*
 * Shows one of five views for an opportunity list screen, chosen by the current state held in an
 * OpportunityStore. setViewModel stores the store, marks it dirty and schedules a rebind.
 * executeBindings then reads the store's state LiveData, registers it as observed local field 0,
 * and maps the state to visibility flags. Later emissions reach onFieldChange, which marks the
 * LiveData bit so the next pass reapplies visibility. Each known state shows exactly one view, and
 * a missing store or value hides all five.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.opportunity.flux.OpportunityStore;
import app.opportunity.flux.OpportunityViewState;
import app.toolbar.ViewExtensions;

public final class CompanyOpportunityFragmentBinding
        extends MessageListBinding
{
    /**
     * Bit 1 means the state LiveData emitted, bit 2 means the store was replaced, and bit 4 means
     * full invalidation. executeBindings acts when any of the three is set.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        // Only local field 0, the state LiveData, is observed, and only field id 0 from it is
        // treated as a change.
        if (i11 != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        if (i12 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i11, Object obj) {
        boolean z11;
        // 116 is the variable id that setViewModel also announces through notifyPropertyChanged.
        // Any other id is rejected with false.
        if (116 == i11) {
            setViewModel((OpportunityStore) obj);
            z11 = true;
        }
        else {
            z11 = false;
        }
        return z11;
    }

    @Override
    public final void setViewModel(OpportunityStore opportunityStore) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new store.
        this.viewModel = opportunityStore;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j11;
        synchronized (this) {
            // The flags are read and cleared under the lock. An emission arriving during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            j11 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpportunityStore opportunityStore = this.viewModel;
        // Mask 7 covers all three bits. Example: after setViewModel alone the flags are 2, so 2 &
        // 7 = 2 and the views are recomputed.
        long j12 = j11 & 7;
        boolean emptyVisible = false;
        boolean networkErrorVisible;
        boolean listVisible;
        boolean unknownErrorVisible;
        boolean loadingVisible;
        if (j12 != 0) {
            OpportunityViewState state = null;
            androidx.lifecycle.LiveData stateLiveData;
            if (opportunityStore != null) {
                stateLiveData = opportunityStore.stateLiveData;
            }
            else {
                stateLiveData = null;
            }
            // Moves observation to the new store's LiveData, or drops it when there is none. Under
            // the data binding library, updates arrive only if a lifecycle owner has been set on
            // this binding.
            updateLiveDataRegistration(0, stateLiveData);
            if (stateLiveData != null) {
                state = (OpportunityViewState) stateLiveData.getValue();
            }
            // Each flag is a plain equality check against one constant. LOADING shows only the
            // progress bar, SHOW_LIST shows only the recycler view, and a null state leaves all
            // five flags false.
            networkErrorVisible = state == OpportunityViewState.NETWORK_ERROR;
            listVisible = state == OpportunityViewState.SHOW_LIST;
            unknownErrorVisible = state == OpportunityViewState.UNKNOWN_ERROR;
            emptyVisible = state == OpportunityViewState.EMPTY;
            loadingVisible = state == OpportunityViewState.LOADING;
        }
        else {
            loadingVisible = false;
            networkErrorVisible = false;
            listVisible = false;
            unknownErrorVisible = false;
        }
        // Views are touched only when a relevant bit was set, so a pass with nothing dirty leaves
        // them as they were.
        if (j12 != 0) {
            ViewExtensions.setVisible(this.emptyView, emptyVisible);
            ViewExtensions.setVisible(this.networkErrorView, networkErrorVisible);
            ViewExtensions.setVisible(this.progressBar, loadingVisible);
            ViewExtensions.setVisible(this.recyclerView, listVisible);
            ViewExtensions.setVisible(this.unknownErrorView, unknownErrorVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public CompanyOpportunityFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MessageView emptyView, MessageView networkErrorView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, MessageView unknownErrorView) {
        super(bindingComponent, view, emptyView, networkErrorView, progressBar, recyclerView, unknownErrorView);
    }
}
