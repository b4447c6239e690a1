/*
 * Shows or hides two frame layouts according to the state LiveData held by a LiveDataHolder.
 * setViewedItem and any new value on the observed state each raise a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-registers the observer,
 * reads the current state and sets both visibilities. invalidateAll raises the rebind-all bit, so
 * the next pass applies everything.
 */
package app.binding.company;

import android.view.View;
import android.widget.FrameLayout;

import app.search.state.LiveDataHolder;
import app.viewed.ViewedItemState;

public final class FrameLayoutPairBindingImpl extends FrameLayoutPairBinding  {

    public FrameLayoutPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout emptyLayout, FrameLayout recentLayout) {
        super(bindingComponent, root, emptyLayout, recentLayout);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // raises its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recentLayoutVisibility;
        int emptyLayoutVisibility;
        final LiveDataHolder viewedItem = this.viewedItem;
        // Mask 0x7 joins the state bit, the holder bit and rebind-all, so any one of them
        // recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<ViewedItemState> viewedItemState = null;
                ViewedItemState viewedItemStateValue = null;

                if (viewedItem != null) {
                    // read viewedItem.state
                    viewedItemState = viewedItem.state;
                }

            // Observes the state LiveData as local field 0, so a new value comes back through
            // onFieldChange and onChangeViewedItem.
            updateLiveDataRegistration(0, viewedItemState);

                // With no holder or no value, baseQueryFlag falls back to false and isRecent is
                // false, so both layouts become INVISIBLE.
                if (viewedItemState != null) {
                    // read viewedItem.state.value
                    viewedItemStateValue = viewedItemState.getValue();
                }

                // read viewedItem.state.value.baseQueryFlag
                final boolean baseQueryFlag = viewedItemStateValue != null ? (Boolean) viewedItemStateValue.baseQueryFlag.getValue() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(baseQueryFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewedItem.state.value == RECENTLY_VIEWED
                final boolean isRecent = viewedItemStateValue == ViewedItemState.RECENTLY_VIEWED;
            if((dirtyFlags & 0x7L) != 0) {
                if(isRecent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // recentLayout follows baseQueryFlag and emptyLayout follows isRecent; for
                // example, RECENTLY_VIEWED with baseQueryFlag true makes both VISIBLE, and any
                // other value with false makes both INVISIBLE.
                recentLayoutVisibility = ((baseQueryFlag) ? (View.VISIBLE) : (View.INVISIBLE));
                emptyLayoutVisibility = ((isRecent) ? (View.VISIBLE) : (View.INVISIBLE));
        } else {
            // These zeros are never applied, because the write below tests the same 0x7 mask that
            // sent control here.
            recentLayoutVisibility = 0;
            emptyLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.recentLayout.setVisibility(recentLayoutVisibility);
        }
    }
    // dirty flags: 0x1 viewedItem.state, 0x2 viewedItem, 0x4 rebind all
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with rebind-all, which the
                // 0x7 mask in executeBindings covers.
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
        // Only id 100 is accepted and cast to LiveDataHolder; any other id returns false and
        // changes nothing.
        if (100 == variableId) {
            setViewedItem((LiveDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewedItem((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewedItem(androidx.lifecycle.LiveData viewedItemState, int fieldId) {
        // Only fieldId 0 marks the state dirty; other ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewedItem(LiveDataHolder viewedItem) {
        // The field is written before the bit is raised, so the pass that sees 0x2 reads the new
        // holder.
        this.viewedItem = viewedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }
}
