/*
 * Concrete binding for the shared virtual-card layout that forwards its five views and tracks
 * rebinding with one dirty bit. invalidateAll sets the bit to 0x1 and requests a rebind;
 * executeBindings clears it and writes nothing to the views.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welrerio.R;

public final class HomeVirtualCardSharedBinding2 extends HomeVirtualCardSharedBinding {

    /**
     * Six ids at indices 1 to 6; bottomSpace has an index but no field.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; only invalidateAll makes it nonzero.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.cardView, 1);
        sViewIds.put(R.id.virtualCardImageView, 2);
        sViewIds.put(R.id.shareButtonImageView, 3);
        sViewIds.put(R.id.expirationTextView, 4);
        sViewIds.put(R.id.receivingCountTextView, 5);
        sViewIds.put(R.id.bottomSpace, 6);
    }

    public HomeVirtualCardSharedBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root, CardView cardView, TextView expirationTextView,
            TextView receivingCountTextView, ImageView shareButtonImageView,
            ImageView virtualCardImageView) {
        super(bindingComponent, root, cardView, expirationTextView, receivingCountTextView,
                shareButtonImageView, virtualCardImageView);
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
        // Returns true without storing the variable.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there is no observed field for a change to come from.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
