/*
 * Concrete IconTextBinding for the follow button that binds no variables, and its icon and text
 * are not written here. dirtyFlags is 1 after invalidateAll() and 0 after executeBindings(), and
 * hasPendingBindings() reports that state. All three methods lock on the instance.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class IconTextBindingImpl extends IconTextBinding {

    /**
     * Maps the follow icon and text view ids to indexes 1 and 2.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.followIcon, 1);
        viewIdIndexes.put(R.id.followText, 2);
    }

    public long dirtyFlags;

    public IconTextBindingImpl(View view, ImageView icon, TextView text,
                               DataBindingComponent component) {
        super(view, icon, text, component);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request never runs while this monitor
        // is held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, so callers always see true.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads under the lock so a concurrent invalidateAll() or executeBindings() is seen. Returns true for any nonzero flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
