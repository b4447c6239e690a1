/*
 * Concrete binding for that virtual-card layout. It forwards its views to the base class and
 * reduces rebinding to one dirty bit, which invalidateAll sets and executeBindings clears without
 * writing data to the views.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welrerio.R;

public final class HomeVirtualCardNeverSharedBinding2 extends HomeVirtualCardNeverSharedBinding {

    /**
     * Six layout ids at indices 1 to 6; cardContainer and withCandidateTextView are indexed but
     * have no fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.cardContainer, 1);
        sViewIds.put(R.id.cardView, 2);
        sViewIds.put(R.id.virtualCardImageView, 3);
        sViewIds.put(R.id.helpImageView, 4);
        sViewIds.put(R.id.withCandidateTextView, 5);
        sViewIds.put(R.id.openVirtualCardMainButton, 6);
    }

    public HomeVirtualCardNeverSharedBinding2(View root, Button openVirtualCardMainButton,
            ImageView helpImageView, ImageView virtualCardImageView,
            CardView cardView, androidx.databinding.DataBindingComponent bindingComponent) {
        // Arguments pass straight through, with the binding component still last, as the base
        // constructor expects.
        super(root, openVirtualCardMainButton, helpImageView, virtualCardImageView, cardView,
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

    /**
     * No local fields are declared, so nothing is observed and this always returns false.
     */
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
