/*
 * Concrete binding for the unregistered-with-candidate card that passes its four views through to
 * the base class and keeps one dirty bit. invalidateAll sets the bit, hasPendingBindings reports
 * it, and executeBindings clears it without binding data.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welrerio.R;

public final class HomeVirtualCardUnregisteredWithCandidateBinding2 extends HomeVirtualCardUnregisteredWithCandidateBinding {

    /**
     * Six ids at indices 1 to 6; cardContainer and withCandidateTextView are indexed but have no
     * fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Read and written only while holding this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.cardContainer, 1);
        sViewIds.put(R.id.cardView, 2);
        sViewIds.put(R.id.telvaViaImageView, 3);
        sViewIds.put(R.id.helpImageView, 4);
        sViewIds.put(R.id.withCandidateTextView, 5);
        sViewIds.put(R.id.createVirtualCardButton, 6);
    }

    public HomeVirtualCardUnregisteredWithCandidateBinding2(View root,
            Button createVirtualCardButton, ImageView telvaViaImageView,
            ImageView helpImageView, CardView cardView,
            androidx.databinding.DataBindingComponent bindingComponent) {
        // bindingComponent stays the last argument, matching the base constructor's order.
        super(root, createVirtualCardButton, telvaViaImageView, helpImageView, cardView,
                bindingComponent);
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
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
