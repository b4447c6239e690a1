/*
 * Switches a company search screen between a loading view, the result list and an error message,
 * based on a CompanySearchStore's LiveData of ListContent. setState stores the store and marks bit
 * 2, and invalidateAll marks bit 4. A change in the observed LiveData reaches onFieldChange, which
 * marks bit 1. executeBindings then registers the current LiveData as local field 0, reads its
 * value and sets the visibility of the three views.
 */
package app.binding.company;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.companysearch.flux.CompanySearchStore;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;
import loadstate.ListContent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.toolbar.ViewExtensions;

public final class MessageListBindingImpl extends MessageListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The toolbar id goes to slot 4. Slots 0 to 3 (root, FrameLayout, recycler view, message
        // view) are filled by mapBindings from the layout.
        sparseIntArray.put(R.id.toolbar, 4);
        viewIdMap = sparseIntArray;
    }

    public MessageListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private MessageListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (MessageView) objArr[3], (EpoxyRecyclerView) objArr[2], (Toolbar) objArr[4]);
        // This -1 is replaced by 4 through invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.messageView.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.mboundView1 = (FrameLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanySearchStore companySearchStore = this.state;
        // Mask 7 covers all three bits, so any change re-reads the LiveData and resets all three
        // visibilities.
        long j2 = j & 7;
        boolean isError = false;
        boolean isLoading;
        boolean isSuccess;
        if (j2 != 0) {
            ListContent d = null;
            androidx.lifecycle.LiveData<ListContent> stateLiveData;
            if (companySearchStore != null) {
                stateLiveData = companySearchStore.stateLiveData;
            } else {
                stateLiveData = null;
            }
            // Registration runs on every pass, so after setState with a different store, field 0
            // follows the new store's LiveData. A null store gives a null LiveData here.
            updateLiveDataRegistration(0, stateLiveData);
            if (stateLiveData != null) {
                d = stateLiveData.getValue();
            }
            // Each flag matches one ListContent value. For example, ERROR gives false, false,
            // true. A null value or null LiveData leaves all three false.
            isLoading = d == ListContent.LOADING;
            isSuccess = d == ListContent.SUCCESS;
            if (d == ListContent.ERROR) {
                isError = true;
            }
        } else {
            isLoading = false;
            isSuccess = false;
        }
        if (j2 != 0) {
            // messageView follows ERROR, the FrameLayout follows LOADING and the recycler view
            // follows SUCCESS.
            ViewExtensions.setVisible(this.messageView, isError);
            ViewExtensions.setVisible(this.mboundView1, isLoading);
            ViewExtensions.setVisible(this.recyclerView, isSuccess);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only local field 0, the store's LiveData, is observed. Other ids return false.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData stateLiveData = (androidx.lifecycle.LiveData) obj;
        // Only field id 0 marks bit 1. Mask 7 picks that bit up on the next executeBindings.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 116 is the only variable, and it matches the id setState notifies with.
        if (116 != i) {
            return false;
        }
        setState((CompanySearchStore) obj);
        return true;
    }

    @Override
    public void setState(CompanySearchStore companySearchStore) {
        this.state = companySearchStore;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
}
