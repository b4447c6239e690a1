/*
 * Drives an image preview screen from one ImagePreviewState item: a loaded state shows the photo,
 * a loading state shows the progress bar, and a failed state shows the retry content. setItem
 * stores the state, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears both bits under the lock and, if either was set, recomputes all
 * three visibilities together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState;
import app.toolbar.ViewExtensions;
import androidx.databinding.DataBindingComponent;

public final class AttachmentImagePreviewBinding extends ContactAttachmentBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit 1 means the item changed and bit 2 means full invalidation; mask 3 in executeBindings
     * tests for either.
     */
    public long dirtyFlags;

    // Marks the whole layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldFlag) {
        return false;
    }

    // 96 is the variable id of item
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (96 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here; null passes the cast and is
        // stored as the item.
        setItem((ImagePreviewState) value);
        return true;
    }

    @Override
    public final void setItem(ImagePreviewState item) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new state.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int photoViewVisibility = 0;
        boolean showProgress = false;
        boolean showRetry = false;

        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local so all three instanceof checks see the same state. A null item
        // matches none of them, so the photo becomes INVISIBLE and both the retry content and the
        // progress bar are hidden.
        ImagePreviewState imagePreviewState = item;
        if ((localDirtyFlags & 3L) != 0L) {
            boolean isLoaded = imagePreviewState instanceof ImagePreviewState.ImagePreviewLoaded;
            showProgress = imagePreviewState instanceof ImagePreviewState.ImagePreviewLoading;
            showRetry = imagePreviewState instanceof ImagePreviewState.ImagePreviewFailed;
            if ((localDirtyFlags & 3L) != 0L) {
                localDirtyFlags = isLoaded ? localDirtyFlags | 8L : localDirtyFlags | 4L;
            }
            // INVISIBLE keeps the photo's space in
            // the layout.
            photoViewVisibility = isLoaded ? View.VISIBLE : View.INVISIBLE;
        }
        if ((localDirtyFlags & 3L) != 0L) {
            // Example: for ImagePreviewFailed, showRetry is true while showProgress and isLoaded
            // are false, so contentLayout is shown, photoView is INVISIBLE and progressBar is
            // hidden.
            ViewExtensions.setVisible(this.contentLayout, showRetry);
            this.photoView.setVisibility(photoViewVisibility);
            ViewExtensions.setVisible(this.progressBar, showProgress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public AttachmentImagePreviewBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout frameLayout, LinearLayout contentLayout, PhotoView photoView, ProgressBar progressBar, Button retryButton, Toolbar toolbar, TextView loadingText) {
        super(bindingComponent, root, frameLayout, contentLayout, photoView, progressBar, retryButton, toolbar, loadingText);
    }

    static {
        // The toolbar and retry button get indexes 4 and 5 but no binding expressions.
        viewIndexes.put(R.id.toolbar, 4);
        viewIndexes.put(R.id.retry_button, 5);
    }
}
