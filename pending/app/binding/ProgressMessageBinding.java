/*
 * Binds a LoadingState to a frame that holds a progress bar and three message views, and shows
 * only the view that matches the current LoadState. The message is set through setMessage() or
 * through setVariable() with id 112, which sets bit 1 and requests a rebind. executeBindings()
 * registers the state's LiveData as observed field 0, so later value changes reach onFieldChange()
 * and set bit 4. A LOADING state shows the progress bar, EMPTY shows mboundView2, ERROR_NETWORK
 * shows titleMessage and ERROR_UNKNOWN shows bodyMessage.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrerio.viewcomponent.messageview.MessageView;

import companynews.LoadState;
import companynews.LoadingState;
import app.toolbar.ViewExtensions;

public final class ProgressMessageBinding extends MessageBaseBinding {
    public long mDirtyFlags;
    public final ProgressBar mboundView1;
    public final MessageView mboundView2;

    public ProgressMessageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers five views into an array indexed 0 to 4, with no includes and no id
        // table.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ProgressMessageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (MessageView) bindings[4], (MessageView) bindings[3]);
        // invalidateAll() at the end of the constructor overwrites this value with 2.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.mboundView1 = progressBar;
        progressBar.setTag(null);
        MessageView messageView = (MessageView) bindings[2];
        this.mboundView2 = messageView;
        messageView.setTag(null);
        this.titleMessage.setTag(null);
        this.bodyMessage.setTag(null);
        // Ties the root view to this binding so that the binding can later be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings() acts on any of bits 1, 2 and 4.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the message's state; a new value sets bit 4 and rebinds.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * The message is stored before bit 1 is set, so the pass that requestRebind() schedules reads
     * the new message; 112 is the id that setVariable() accepts.
     */
    @Override
    public final void setMessage(LoadingState loadingState) {
        this.message = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other id returns false; the value is cast, so an object that is not a LoadingState
        // throws ClassCastException.
        if (112 != i) {
            return false;
        }
        setMessage((LoadingState) obj);
        return true;
    }

    @Override
    protected final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoadingState loadingState = this.message;
        // Bit 1 is a message change, bit 2 a full rebind and bit 4 a change of the message's state.
        // With none set, no visibility is touched.
        long j2 = j & 7;
        if (j2 != 0) {
            // Only the view matching the current load state is shown.
            updateLiveDataRegistration(0, loadingState != null ? loadingState.state : null);
            LoadState loadState = loadingState != null ? (LoadState) loadingState.state.getValue() : null;
            // Example: LOADING makes z3 true and the other three flags false, so only mboundView1
            // is visible; a null message or a null value leaves all four views hidden.
            boolean z5 = loadState == LoadState.LOADING;
            boolean z6 = loadState == LoadState.ERROR_UNKNOWN;
            boolean z7 = loadState == LoadState.ERROR_NETWORK;
            z = loadState == LoadState.EMPTY;
            z4 = z7;
            z2 = z6;
            z3 = z5;
        } else {
            z = false;
            z2 = false;
            z3 = false;
            z4 = false;
        }
        if (j2 != 0) {
            ViewExtensions.setVisible(this.mboundView1, z3);
            ViewExtensions.setVisible(this.mboundView2, z);
            ViewExtensions.setVisible(this.titleMessage, z4);
            ViewExtensions.setVisible(this.bodyMessage, z2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
