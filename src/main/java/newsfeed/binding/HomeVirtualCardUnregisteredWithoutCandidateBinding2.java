/*
 * Concrete binding for the unregistered-without-candidate card. It forwards the help image and the
 * button, and keeps one dirty bit that invalidateAll sets and executeBindings clears without
 * binding data.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welrerio.R;

public final class HomeVirtualCardUnregisteredWithoutCandidateBinding2 extends HomeVirtualCardUnregisteredWithoutCandidateBinding {

    /**
     * Four ids at indices 1 to 4; cardContainer and cardView are indexed but have no fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.cardContainer, 1);
        sViewIds.put(R.id.cardView, 2);
        sViewIds.put(R.id.helpButtonImageView, 3);
        sViewIds.put(R.id.setVirtualCardButton, 4);
    }

    public HomeVirtualCardUnregisteredWithoutCandidateBinding2(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView iconImage, Button actionButton) {
        // Same argument order as the base constructor: binding component, root, image, button.
        super(bindingComponent, root, iconImage, actionButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true and stores nothing, so no variable reaches the views.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
