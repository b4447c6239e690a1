/*
 * Concrete follow-control binding with no expressions. invalidateAll sets one dirty bit, and
 * executeBindings clears it without touching any view. hasPendingBindings reports whether that bit
 * is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

public final class FollowViewBindingImpl extends FollowViewBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public FollowViewBindingImpl(View root, ImageView followIcon, TextView followText, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, followIcon, followText, bindingComponent);
    }

    static {
        viewIdMap = new SparseIntArray();
        // Maps the icon and text view ids to slots 1 and 2 so that mapping can find them.
        viewIdMap.put(R.id.followIcon, 1);
        viewIdMap.put(R.id.followText, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole pass, since no view depends on a variable.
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
        }

        return false;
    }
}
