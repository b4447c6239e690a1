/*
 * Concrete binding on IconPairBaseBinding for a layout with two guidelines, an image and a remove
 * button. It binds no data and keeps only one refresh bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.welrerio.R;

public final class TelvaViaRemoveBinding extends IconPairBaseBinding {
    /**
     * Four view ids with indices 1 to 4. The two guidelines have no matching constructor argument.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 1);
        sparseIntArray.put(R.id.guidelineEnd, 2);
        sparseIntArray.put(R.id.telvaViaImage, 3);
        sparseIntArray.put(R.id.removeButton, 4);
    }

    public TelvaViaRemoveBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2) {
        super(dataBindingComponent, view, imageView, imageView2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are written; clearing the bit ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
