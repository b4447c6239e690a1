/*
 * Feeds a search-result-list state into the MessageListBinding2 child, which chooses the visible
 * view. setViewModel raises 0x4, and a new value on viewModel.state, observed as local field 1,
 * raises 0x2. A change reported by the child as local field 0 raises 0x1. executeBindings pushes
 * the state to the child when any 0xe bit is set, and then runs the child's bindings every time.
 */
package app.binding.company;

import android.view.View;

import app.fragment2.SearchResultListState;
import app.search.telvavia.StateLiveDataHolder;

import com.welrerio.R;

/**
 * Same flow as SolbeRexResultListBinding, but the holder sits in viewModel and the included
 * list binding in childBinding.
 */
public final class SolbeRexResultListBindingImpl extends SolbeRexResultBinding  {

    /**
     * The view at binding index 0 includes view_biz_card_search_result_list as binding index 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[] {"view_biz_card_search_result_list"}, new int[] {1}, new int[] {R.layout.view_biz_card_search_result_list});
    }

    public SolbeRexResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, app.binding.company.MessageListBinding2 childBinding) {
        super(bindingComponent, root, childBinding);
    }
    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder is read once, so the whole pass uses the same holder even if setViewModel
        // runs during it.
        final StateLiveDataHolder viewModel = this.viewModel;
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.state
                final androidx.lifecycle.LiveData<SearchResultListState> viewModelGetState = (viewModel != null) ? viewModel.state : null;

            // Registers the state LiveData as local field 1; with a null holder this passes null,
            // and a null state is then pushed to the child.
            updateLiveDataRegistration(1, viewModelGetState);

                // read viewModel.state.value
                final SearchResultListState viewModelStateValue = (viewModelGetState != null) ? viewModelGetState.getValue() : null;

            // Example: after setViewModel the flags hold 0x4, and 0x4 & 0xe is nonzero, so the
            // child gets the state; a lone 0x1 gives 0 and skips this call.
            if ((dirtyFlags & 0xeL) != 0) {
                this.childBinding.setState(viewModelStateValue);
            }
        }
        // The child's pending work runs after its state is set, so one pass here settles both
        // bindings.
        executeBindingsOn(childBinding);
    }
    // dirty flags: 0x1 childBinding, 0x2 viewModel.state, 0x4 viewModel, 0x8 rebind all
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // childBinding is marked for a full rebind before requestRebind().
        childBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone makes this binding report pending.
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted and cast to StateLiveDataHolder; other ids return false.
        if (116 == variableId) {
            setViewModel((StateLiveDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(StateLiveDataHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChildBinding((app.binding.company.MessageListBinding2) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildBinding(app.binding.company.MessageListBinding2 childBinding, int fieldId) {
        // Only fieldId 0 counts as a child change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData viewModelState, int fieldId) {
        // Only fieldId 0 marks the state LiveData as changed; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the child binding shares this lifecycle.
        childBinding.setLifecycleOwner(lifecycleOwner);
    }
}
