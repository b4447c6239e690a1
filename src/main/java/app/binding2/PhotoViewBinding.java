/*
 * Binding for the photo viewer layout. It finds the toolbar, progress bar, photo view, dummy image
 * view, error layout and retry button by id and hands them to TelvaViaPhotoViewBaseBinding. No
 * view depends on a variable, so dirtyFlags only tracks whether a pass is pending: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class PhotoViewBinding extends TelvaViaPhotoViewBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Zero until the constructor's invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.progressBar, 2);
        sViewIds.put(R.id.telvaViaImage, 3);
        sViewIds.put(R.id.dummyImageView, 4);
        sViewIds.put(R.id.error_layout, 5);
        sViewIds.put(R.id.retry_button, 6);
    }

    /** Finds the views by the ids above (the data binder mapper builds it so); the root takes slot 0. */
    public PhotoViewBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewIds));
    }

    private PhotoViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        // Slot indexes follow sViewIds; slot 0 is the root, the only tagged view.
        this(dataBindingComponent, view, (PhotoView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5],
                (ProgressBar) bindings[2], (Button) bindings[6], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * This form only stores the views; the private constructor adds the tag clearing, setRootTag
     * and the first invalidateAll.
     */
    public PhotoViewBinding(DataBindingComponent dataBindingComponent, View view, PhotoView photoView, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, Button button, Toolbar toolbar)
    {
        super(dataBindingComponent, view, photoView, imageView, linearLayout, progressBar, button, toolbar);
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // Nothing to write, so a pass only clears the pending state that hasPendingBindings
            // reports.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }
}
