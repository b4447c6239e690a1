/*
 * Concrete colleague row binding that binds no data. It adds a two-entry view id map and a single
 * refresh bit to ColleagueBaseBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Item binding with no variables. Bit 1 is set only by invalidateAll() and cleared only by executeBindings().
 */
public final class ColleagueItemBinding extends ColleagueBaseBinding {

    /**
     * Two view ids with indices 1 and 2.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.colleagueName, 1);
        sparseIntArray.put(R.id.deleteColleague, 2);
    }

    public ColleagueItemBinding(View view, ImageView imageView, TextView textView, androidx.databinding.DataBindingComponent dataBindingComponent) {
        // Forwards the arguments in the same view-first, component-last order as
        // ColleagueBaseBinding.
        super(view, imageView, textView, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views to update; the pass only clears the bit.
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
