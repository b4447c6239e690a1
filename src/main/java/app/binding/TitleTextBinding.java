/*
 * Binding for a title layout with no variables and no observed fields. Its single dirty bit only
 * records that a full invalidation is pending. invalidateAll sets the bit and schedules a rebind,
 * and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class TitleTextBinding
        extends TitleBinding {

    /**
     * Maps the title text's resource id to slot 1 of the mapped-view array.
     */
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        idToViewIndex.put(R.id.titleText, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override
    public final boolean setVariable(int i11, Object obj) {
        // No variables exist, so every id is reported as accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, constraintLayout);
    }
}
