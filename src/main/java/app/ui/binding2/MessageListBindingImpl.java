/*
 * Binds an ItemState to a message list screen by toggling the visibility of five views. setItem
 * stores the state, sets bit 1 and requests a rebind. executeBindings then copies and clears the
 * flags under the lock and, if either bit is set, tests the state's subtype for each view. The
 * constructor maps the inflated views into nine slots, clears their tags and calls invalidateAll,
 * so the first pass runs even before any state is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import notificationsetting.ItemState;
import app.toolbar.ViewExtensions;

public final class MessageListBindingImpl extends MessageListBinding {
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: item changed, bit 2: full rebind requested.
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.confirmNotificationSetting, 7);
        sViewsWithIds.put(R.id.titleText, 8);
    }

    // Slots: 0 root, 1 to 5 the views bound to the item (message, content, progress, list, empty
    // message), 6 toolbar, 7 setting button, 8 title.
    public MessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is the slot count that mapBindings fills, and it must exceed the largest index in
        // sViewsWithIds, which is eight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MessageView) bindings[1], (TextView) bindings[8], (ConstraintLayout) bindings[2], (ProgressBar) bindings[3], (EpoxyRecyclerView) bindings[4], (Toolbar) bindings[6], (MessageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // These clear the binding tags that mapBindings relied on, and setRootTag then tags the
        // root with this binding.
        this.messageView.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyMessageView.setTag(null);
        setRootTag(root);
        // This sets bit 2, so the first pass passes false to setVisible for all five views when no
        // state has been set.
        invalidateAll();
    }

    public MessageListBindingImpl(DataBindingComponent bindingComponent, View root, MessageView messageView, TextView titleText, ConstraintLayout contentLayout, ProgressBar progressBar, EpoxyRecyclerView recyclerView, Toolbar toolbar, MessageView emptyMessageView) {
        super(bindingComponent, root, messageView, titleText, contentLayout, progressBar, recyclerView, toolbar, emptyMessageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending item bit, and mask 3 in executeBindings still covers
            // the value 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 112 is the id this binding uses for the item. Any other id returns false and leaves
        // mItem unchanged.
        if (112 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if a non-ItemState object arrives under id 112, while
        // null passes through.
        setItem((ItemState) variable);
        return true;
    }

    @Override
    public final void setItem(ItemState Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean itemLoading;
        boolean itemIdle;
        boolean itemErrorState;
        boolean itemRetryState;
        boolean itemEmptyState;
        synchronized (this) {
            // Copying and then clearing under the lock means a setItem that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemState item = this.mItem;
        // Mask 3 accepts either bit. After setItem alone j is 1, after invalidateAll j is 2, and
        // both values pass.
        if ((j & 3) != 0) {
            if (item == null) {
                itemRetryState = false;
                itemEmptyState = false;
                itemIdle = false;
            } else {
                itemRetryState = item instanceof ItemState.RetryState;
                itemEmptyState = item instanceof ItemState.EmptyState;
                itemIdle = item instanceof ItemState.Idle;
            }
            itemLoading = item instanceof ItemState.Loading;
            itemErrorState = item instanceof ItemState.ErrorState;
        } else {
            itemIdle = false;
            itemRetryState = false;
            itemLoading = false;
            itemErrorState = false;
            itemEmptyState = false;
        }
        if ((j & 3) != 0) {
            // Each view is visible only for one subtype: messageView for the empty state,
            // contentLayout for retry, progressBar for idle, recyclerView for error and
            // emptyMessageView for loading. A null state passes false to all five.
            ViewExtensions.setVisible(this.messageView, itemEmptyState);
            ViewExtensions.setVisible(this.contentLayout, itemRetryState);
            ViewExtensions.setVisible(this.progressBar, itemIdle);
            ViewExtensions.setVisible(this.recyclerView, itemErrorState);
            ViewExtensions.setVisible(this.emptyMessageView, itemLoading);
        }
    }
}
