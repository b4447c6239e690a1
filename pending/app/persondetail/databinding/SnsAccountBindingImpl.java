/*
 * Shows one of three panes of the social-account screen according to the type of its view state:
 * the scroll view for Synced, the message view for Error and the progress container for Loading.
 * setViewModel stores the state and marks bit 1. executeBindings() takes and clears the flags
 * under the lock and, when bit 1 or the initial bit 2 is set, hands each pane its visibility flag.
 * No fields are observed, so a change inside a state object is only picked up when a state is set
 * again.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.toolbar.ViewExtensions;

import snsaccount.SnsAccountViewState;

public final class SnsAccountBindingImpl extends SnsAccountBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, so nothing is pending until invalidateAll() or setViewModel() runs.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the initial-pass bit and bit 1 the view model. The mask 3 in executeBindings() covers
            // both, so the first pass writes all three visibilities.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 112 is the only variable id accepted. A value of another type throws ClassCastException
        // at the cast.
        if (112 != variableId) {
            return false;
        }
        setViewModel((SnsAccountViewState) variable);
        return true;
    }

    @Override
    public final void setViewModel(SnsAccountViewState snsAccountViewState) {
        this.viewModel = snsAccountViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of variable 112 before the rebind is scheduled.
        notifyPropertyChanged(112);
        requestRebind();
    }

    public SnsAccountBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextInputEditText eightEditText, ScrollView scrollView, TextInputEditText chatworkEditText, MessageView messageView, TextInputEditText facebookEditText, TextInputEditText twitterEditText, FrameLayout progressContainer, Toolbar toolbar, TextInputEditText linkedinEditText) {
        super(dataBindingComponent, view, eightEditText, scrollView, chatworkEditText, messageView, facebookEditText, twitterEditText, progressContainer, toolbar, linkedinEditText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 4 to 24 are views with no expressions, placed by their ids.
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.eightIcon, 5);
        sparseIntArray.put(R.id.eightLabel, 6);
        sparseIntArray.put(R.id.eightTextInputLayout, 7);
        sparseIntArray.put(R.id.eightEditText, 8);
        sparseIntArray.put(R.id.chatworkIcon, 9);
        sparseIntArray.put(R.id.chatworkLabel, 10);
        sparseIntArray.put(R.id.chatworkTextInputLayout, 11);
        sparseIntArray.put(R.id.chatworkEditText, 12);
        sparseIntArray.put(R.id.facebookIcon, 13);
        sparseIntArray.put(R.id.facebookLabel, 14);
        sparseIntArray.put(R.id.facebookTextInputLayout, 15);
        sparseIntArray.put(R.id.facebookEditText, 16);
        sparseIntArray.put(R.id.twitterIcon, 17);
        sparseIntArray.put(R.id.twitterLabel, 18);
        sparseIntArray.put(R.id.twitterTextInputLayout, 19);
        sparseIntArray.put(R.id.twitterEditText, 20);
        sparseIntArray.put(R.id.linkedinIcon, 21);
        sparseIntArray.put(R.id.linkedInLabel, 22);
        sparseIntArray.put(R.id.linkedinTextInputLayout, 23);
        sparseIntArray.put(R.id.linkedinEditText, 24);
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        boolean showScroll;
        boolean showProgress;
        boolean showMessage;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SnsAccountViewState viewState = this.viewModel;
        // Mask 3 is true for a new view model (bit 1) or an invalidateAll() pass (bit 2).
        long viewStateFlags = dirty & 3;
        if (viewStateFlags != 0) {
            // A null state matches none of the types, so all three panes get false. For example,
            // an Error state gives the message view true and the other two false.
            boolean isLoading = viewState instanceof SnsAccountViewState.Loading;
            boolean isError = viewState instanceof SnsAccountViewState.Error;
            boolean isSynced = viewState instanceof SnsAccountViewState.Synced;
            showProgress = isLoading;
            showScroll = isSynced;
            showMessage = isError;
        } else {
            showMessage = false;
            showProgress = false;
            showScroll = false;
        }
        if (viewStateFlags != 0) {
            // All three panes are written together, so a pane from the previous state gets its
            // flag reset in the same pass.
            ViewExtensions.setVisible(this.scrollView, showScroll);
            ViewExtensions.setVisible(this.messageView, showMessage);
            ViewExtensions.setVisible(this.progressContainer, showProgress);
        }
    }
}
