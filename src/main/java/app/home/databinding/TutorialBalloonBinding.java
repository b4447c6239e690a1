/*
 * Concrete drawer binding with no variables and no observed fields, so its only state is one dirty
 * bit. invalidateAll sets that bit to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is still set. onFieldChange returns false for every input.
 */
package app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.R;

public final class TutorialBalloonBinding extends ActivityMainDrawerBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    public TutorialBalloonBinding(androidx.databinding.DataBindingComponent component, View root, TextView balloonText, RelativeLayout ll) {
        super(component, root, balloonText, ll);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Only balloonText is mapped, at slot 1; the ll view has no entry in this table.
        sparseIntArray.put(R.id.balloonText, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned under the lock, so it cannot interleave with the clear in
            // executeBindings or the read in hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
