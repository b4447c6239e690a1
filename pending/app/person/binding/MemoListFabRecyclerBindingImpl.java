/*
 * Wires the memo list screen's floating action button to a MemoListViewModel. The constructor
 * looks the views up once through mapBindings, builds a single ActionClickListener, and calls
 * invalidateAll, which sets bit 0x2 so the next executeBindings attaches that listener to the fab.
 * onActionClick reads the view model current at that moment and posts a new event to its
 * fabClickEvent.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.R;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

import listener.ActionClickListener;
import app.zaltanix.ConsumableEvent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MemoListFabRecyclerBindingImpl extends MemoListFabRecyclerBinding implements ActionClickListener.Callback {
    public static final SparseIntArray viewIdMap;
    /**
     * Built with this binding as its Callback and shared by every executeBindings() pass.
     */
    public final ActionClickListener callback;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public MemoListFabRecyclerBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills 4 slots: 0 the RelativeLayout root, 1 the fab, 2 the toolbar and 3 the
        // recyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, MemoListFabRecyclerBindingImpl.viewIdMap));
    }

    // Views are looked up once and handed to the superclass constructor
    private MemoListFabRecyclerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        // Setting all bits here is short-lived, since invalidateAll() below replaces them with 2.
        this.mDirtyFlags = -1;
        this.fab.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // The listener must exist before invalidateAll() schedules the pass that hands it to the
        // fab.
        this.callback = new ActionClickListener(this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and bit 0x1 a new view model. executeBindings() acts only on 0x2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void onActionClick(final int sourceId) {
        final MemoListViewModel memoListViewModel = this.mMemoListViewModel;
        // Before a view model is set, a tap does nothing.
        if (memoListViewModel != null) {
            // Each tap posts a fresh ConsumableEvent, so two taps are two separate events.
            memoListViewModel.fabClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // 122 is the variable id of the memo list view model
        if (122 == variableId) {
            setMemoListViewModel((MemoListViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setMemoListViewModel(final MemoListViewModel memoListViewModel) {
        this.mMemoListViewModel = memoListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // This only flags 0x1, which executeBindings() does not act on, so a new model never re-attaches the
        // listener.
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the click listener is attached on the first binding only
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // Bit 0x2 comes only from invalidateAll(), so the listener is set again on every pass
            // that follows an invalidateAll() call.
            this.fab.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
