/*
 * Switches the empty view, the error view and the result list on or off according to state, which
 * arrives only through setState or setVariable. The constructor calls invalidateAll, so the first
 * executeBindings applies visibility. After that, only the bit raised by setState causes work.
 */
package app.binding.company;

import android.view.View;

import app.fragment2.SearchResultListState;
import app.toolbar.ViewExtensions;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class MessageListBindingImpl2 extends MessageListBinding2  {

    public MessageListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView emptyView, MessageView errorView, EpoxyRecyclerView resultList) {
        super(bindingComponent, root, emptyView, errorView, resultList);
        // Sets the rebind-all bit, so visibility is applied on the first pass even before any
        // state is given.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = false;
        boolean isError = false;
        boolean isResult = false;
        SearchResultListState state = this.state;
        // Mask 0x3 joins the state bit and rebind-all.
        if ((dirtyFlags & 0x3L) != 0) {

        isEmpty = state == SearchResultListState.EMPTY;
        isError = state == SearchResultListState.ERROR;
        isResult = state == SearchResultListState.SHOW_RESULT_LIST;


        }
        // Example: ERROR gives errorView true and the other two false; null, or a constant other
        // than these three, leaves all three false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensions.setVisible(this.emptyView, isEmpty);
            ViewExtensions.setVisible(this.errorView, isError);
            ViewExtensions.setVisible(this.resultList, isResult);
        }
    }
    // dirty flags: 0x1 state, 0x2 rebind all
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 112 is accepted and cast to SearchResultListState; other ids return false.
        if (112 == variableId) {
            setState((SearchResultListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever needs handling.
        return false;
    }

    @Override
    public final void setState(SearchResultListState state) {
        // The field is stored before the flag is raised, then the change is announced and a
        // rebind requested.
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }
}
