/*
 * Copies the value of a StateLiveDataHolder's state LiveData into an included MessageListBinding2
 * held in viewModel, then runs that child's bindings in the same pass. The holder arrives through
 * setState. Its LiveData is observed as local field 1, and changes reported by the child come in
 * as local field 0. invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to the
 * child, so the two bindings stay in step.
 */
package app.binding.company;

import android.view.View;

import app.fragment2.SearchResultListState;
import app.search.telvavia.StateLiveDataHolder;

import com.welrerio.R;

public final class SolbeRexResultListBinding extends app.binding.company.ViewModelBinding  {

    /**
     * The view at binding index 0 includes view_biz_card_search_result_list as binding index 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[] {"view_biz_card_search_result_list"}, new int[] {1}, new int[] {R.layout.view_biz_card_search_result_list});
    }

    public SolbeRexResultListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, app.binding.company.MessageListBinding2 viewModel) {
        super(bindingComponent, root, viewModel);
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateLiveDataHolder state = mState;
        // read state.state.value
        SearchResultListState stateStateValue = null;
        // Mask 0xe joins state.state, the holder and rebind-all; a child change alone sets 0x1,
        // and 0x1 & 0xe = 0, so no state is pushed, though the child still runs below.
        if ((dirtyFlags & 0xeL) != 0) {

                // read state.state
                androidx.lifecycle.LiveData<SearchResultListState> stateGetState = null;
            if (state != null) {
                // read state.state
                stateGetState = state.state;
            }

            // Observes the LiveData as local field 1 so each new value reaches onChangeStateState.
            updateLiveDataRegistration(1, stateGetState);


            if (stateGetState != null) {
                // read state.state.value
                stateStateValue = stateGetState.getValue();
            }


            if ((dirtyFlags & 0xeL) != 0) {
                // The state is handed over before executeBindingsOn, so the child applies it in
                // this same pass.
                this.viewModel.setState(stateStateValue);
            }
        }
        // Runs whatever flags were set here, so pending child work is flushed each time this
        // binding executes.
        executeBindingsOn(this.viewModel);
    }
    // dirty flags: 0x1 included binding, 0x2 state.state, 0x4 state, 0x8 rebind all
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Rebind all reaches the included binding before requestRebind() runs.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report this binding as pending.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted and cast to StateLiveDataHolder; other ids return false.
        if (116 == variableId) {
            setState((StateLiveDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(StateLiveDataHolder state) {
        this.mState = state;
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
                return onChangeViewModel((app.binding.company.MessageListBinding2) object, fieldId);
            case 1 :
                return onChangeStateState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.binding.company.MessageListBinding2 viewModel, int fieldId) {
        // Only fieldId 0 marks the child as changed; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateState(androidx.lifecycle.LiveData stateState, int fieldId) {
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
        // The owner is passed on so the included binding uses the same lifecycle as this one.
        viewModel.setLifecycleOwner(lifecycleOwner);
    }
}
