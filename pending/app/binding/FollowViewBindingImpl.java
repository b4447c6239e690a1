package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Binds no variables, so its whole state is one dirty bit.
 */
public final class FollowViewBindingImpl extends FollowViewBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public FollowViewBindingImpl(View root, ImageView followIcon, TextView followText, w5.e_2 bindingComponent) {
        super(root, followIcon, followText, bindingComponent);
    }

    static {
        // Slots 1 and 2 hold the icon and text that the constructor also receives directly.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.followIcon, 1);
        viewIdMap.put(R.id.followText, 2);
    }

    @Override
    public final void E() {
        synchronized (this) {
            // Plain assignment: with no variables, any refresh marks everything dirty.
            this.dirtyFlags = 1;
        }

        this.Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object value) {
        // Every variable id is accepted and ignored, because nothing is bound.
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Nothing to apply, so clearing the flag completes the update.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
