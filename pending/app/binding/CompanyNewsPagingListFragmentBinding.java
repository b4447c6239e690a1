/*
 * Binds a view model of load state to a paging news list made of an Epoxy recycler and an included
 * message binding. Setters and the included binding's change callback set bits in mDirtyFlags
 * under the instance lock. executeBindings snapshots and clears those bits, shows the recycler on
 * a LIST load state, passes the view model on to the included binding and runs that binding's
 * pending work. The lifecycle owner, invalidation and the pending-work check are all forwarded to
 * the included binding as well.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import app.toolbar.ViewExtensions;
import companynews.LoadState;
import companynews.LoadingState;

public final class CompanyNewsPagingListFragmentBinding extends CompanyNewsListBaseBinding {

    /**
     * Three view slots: the view at index 0 holds the include, which sits at view index 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    static {
        String[] layouts = {"company_detail_view_company_news_list_stateful"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.company_detail_view_company_news_list_stateful});
    }

    /**
     * Bits: 0x1 means the included binding changed, 0x2 means the view model was set, and 0x4 is a
     * full invalidate.
     */
    public long mDirtyFlags;

    public CompanyNewsPagingListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView, MessageBaseBinding handler) {
        super(bindingComponent, root, recyclerView, handler);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies outside the setter and handler bits but inside the 0x6 mask that
            // executeBindings tests, so a full invalidate reruns the visibility and message step.
            mDirtyFlags = 4;
        }
        // Resetting the included binding too keeps hasPendingBindings true until it has also
        // rebound.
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
        if (handler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void i0(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so whatever it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        handler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 112 is taken; any other id returns false.
        if (112 == variableId) {
            setViewModel((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(LoadingState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires the same id that setVariable accepts; requestRebind defers the actual binding.
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeHandler((MessageBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 is a whole-object change of the included binding and sets bit 0x1; other field
     * ids are ignored.
     */
    private boolean onChangeHandler(MessageBaseBinding handler, int fieldId) {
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
        LoadingState viewModel = this.viewModel;
        boolean viewModelLoadStateIsList = false;
        // Example: flags 0x1 alone gives 0x1 & 0x6 = 0, so the check is skipped. A null view model
        // gives null, which is not LIST, so the recycler is hidden.
        if ((dirtyFlags & 0x6L) != 0 && (viewModel != null ? viewModel.loadState.getValue() : null) == LoadState.LIST) {
            viewModelLoadStateIsList = true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensions.setRecyclerVisible(this.recyclerView, viewModelLoadStateIsList);
            this.handler.setMessage(viewModel);
        }
        // Runs on every pass whatever the flags, so a handler-only change (0x1) is still bound
        // even though the visibility step skipped it.
        this.handler.executePendingBindings();
    }

}
