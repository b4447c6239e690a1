/*
 * Shows one of three views according to which RecentlyViewedAvailability subtype the view model's
 * uiState LiveData holds. The constructor takes four views from the root and calls invalidateAll,
 * so the first pass binds everything. setContactList and each new uiState value raise bits in
 * mDirtyFlags. executeBindings takes those bits, re-registers the observer on uiState as local
 * field 0 and passes one boolean per view to ViewExtensions.setVisible.
 */
package app.binding.company;

import android.view.View;
import android.widget.FrameLayout;

import app.recentlyviewed2.DalnoLorViewModel;
import app.recentlyviewed2.RecentlyViewedAvailability;
import app.toolbar.ViewExtensions;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class MessageRecyclerBindingImpl extends MessageRecyclerBinding  {
    /**
     * Inner frame layout at binding index 1, switched on while the state is Unavailable.
     */
    public final FrameLayout mboundView1;

    public MessageRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills four slots: 0 is the root frame, 1 the inner frame,
        // 2 the error view and 3 the result list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private MessageRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MessageView) bindings[2]
            , (EpoxyRecyclerView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.errorView.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // Without this call no bit would be set, and visibility would stay as inflated until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 116 is accepted and cast to DalnoLorViewModel; other ids return false.
        if (116 == variableId) {
            setContactList((DalnoLorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContactList(DalnoLorViewModel contactList) {
        this.contactList = contactList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactListUiState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactListUiState(androidx.lifecycle.LiveData contactListUiState, int fieldId) {
        // Only fieldId 0 raises the uiState bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass land in the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean modelLoadingCE = false;
        boolean modelEmptyCE = false;
        boolean modelSuccessCE = false;
        DalnoLorViewModel contactList = this.contactList;
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<RecentlyViewedAvailability> contactListUiState = null;
                RecentlyViewedAvailability contactListUiStateValue = null;

                if (contactList != null) {
                    // read contactList.uiState
                    contactListUiState = contactList.uiState;
                }


            // Points local field 0 at the current uiState, so later values reach
            // onChangeContactListUiState.
            updateLiveDataRegistration(0, contactListUiState);


                // A null holder or null value fails all three instanceof tests, so every view gets
                // false.
                if (contactListUiState != null) {
                    // read contactList.uiState.value
                    contactListUiStateValue = contactListUiState.getValue();
                }


                // read contactList.uiState.value instanceof RecentlyViewedAvailability.Unavailable
                modelLoadingCE = contactListUiStateValue instanceof RecentlyViewedAvailability.Unavailable;
                // read contactList.uiState.value instanceof RecentlyViewedAvailability.Available
                modelSuccessCE = contactListUiStateValue instanceof RecentlyViewedAvailability.Available;
                // read contactList.uiState.value instanceof RecentlyViewedAvailability.Empty
                modelEmptyCE = contactListUiStateValue instanceof RecentlyViewedAvailability.Empty;
        }


        // Example: an Available value gives resultList true and the other two false; Empty
        // switches on only errorView; Unavailable switches on only mboundView1.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensions.setVisible(this.mboundView1, modelLoadingCE);
            ViewExtensions.setVisible(this.errorView, modelEmptyCE);
            ViewExtensions.setVisible(this.resultList, modelSuccessCE);
        }
    }
    // dirty flags: 0x1 contactList.uiState, 0x2 contactList, 0x4 rebind all
    public long mDirtyFlags = -1L;
}
