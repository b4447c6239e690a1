/*
 * Binds a load-state object to a list screen made of an Epoxy recycler and an included message
 * binding. setState or setVariable stores the state, sets a dirty bit and schedules a rebind, and
 * the included binding's change callback sets a bit of its own. executeBindings snapshots and
 * clears those bits, shows the recycler only when the state's load state is LIST, hands the same
 * state to the included binding and then runs that binding's pending work. invalidateAll and
 * hasPendingBindings take in the included binding too, so the two are reset and checked as one
 * unit.
 */
package app.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import app.toolbar.ViewExtensions;
import companynews.LoadState;
import companynews.LoadingState;

public final class CompanyLatestInternalNewsListFragmentBinding extends ContactListBinding {

    /**
     * Three view slots: the view at index 0 holds the include, which is placed at view index 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    static {
        String[] layouts = {"company_detail_view_company_news_list_stateful"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.company_detail_view_company_news_list_stateful});
    }

    /**
     * Read and written only inside synchronized(this), so a bit set while executeBindings runs
     * either lands before its snapshot or survives the reset for the next pass.
     */
    public long mDirtyFlags;

    public CompanyLatestInternalNewsListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView, MessageBaseBinding handler) {
        super(bindingComponent, root, recyclerView, handler);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind. It stays apart from 0x1 (handler changed) and 0x2 (state
            // set), and executeBindings() still catches it through its 0x6 mask.
            mDirtyFlags = 4;
        }
        // The included handler is reset as well, so hasPendingBindings() keeps reporting pending work until it has
        // bound too.
        handler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (handler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 112 is taken; any other id returns false, so the caller knows nothing
        // was bound here.
        if (112 == variableId) {
            setState((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setState(LoadingState state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable accepts; requestRebind then
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMsgBinding((MessageBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Callback for local field 0, the included binding: field id 0 is a whole-object change, which
     * sets bit 0x1, and true asks for a rebind.
     */
    private boolean onChangeMsgBinding(MessageBaseBinding handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingState state = this.state;
        boolean stateIsList = false;
        // Mask 0x6 skips this step when only the handler bit is set: flags 0x1 gives 0x1 & 0x6 =
        // 0, while 0x2 or 0x4 pass. A null state yields null, which never equals LIST, so the
        // recycler is hidden.
        if ((dirtyFlags & 0x6L) != 0 && (state != null ? state.loadState.getValue() : null) == LoadState.LIST) {
            stateIsList = true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensions.setRecyclerVisible(this.recyclerView, stateIsList);
            this.handler.setMessage(state);
        }
        // Runs the included binding's pending work in this same pass, so the message set above
        // reaches the screen, and so does a handler-only change (bit 0x1) that skipped the step
        // above.
        executeBindingsOn(this.handler);
    }

}
