/*
 * View binding for the face photo layout, with no variables and no observed fields. Pending work
 * is tracked by a single flag that is read and written under the object's lock. invalidateAll sets
 * the flag, hasPendingBindings reads it, and executeBindings only clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;

public final class FacePhotoBinding extends FacePhotoBindingBase {
    /**
     * Maps each view id in the layout to an index from 1 to 5. The map is filled once in the
     * static block.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Nonzero means a rebind is pending. Only 0 and 1 are ever written.
     */
    public long dirtyFlags;

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports any variable id as accepted without storing anything.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.progressBar, 2);
        sViewIdMap.put(R.id.face_photo_view, 3);
        sViewIdMap.put(R.id.error_layout, 4);
        sViewIdMap.put(R.id.retry_button, 5);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // No field is observed, so no field change ever marks this binding dirty.
        return false;
    }

    public FacePhotoBinding(View view, Button button, LinearLayout layout, ProgressBar bar, Toolbar toolbar, PhotoView photoView,
            androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, button, layout, bar, toolbar, photoView, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before Z runs, so hasPendingBindings() on another thread already reports
        // pending work.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, with the flag already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock keeps hasPendingBindings() from seeing a half-updated value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
