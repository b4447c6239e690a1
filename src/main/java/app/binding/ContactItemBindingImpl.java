/*
 * Concrete contact item binding whose layout has no bound variables, so its only state is a
 * pending-rebind bit guarded by the instance lock. The views come in through the constructor and
 * are kept by the superclass; nothing here writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class ContactItemBindingImpl extends ContactItemBinding {
    /**
     * Maps fourteen view ids to slots 1 through 14, one each.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used, and all access to it goes through synchronized blocks on this instance.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contactTypeIcon, 1);
        sparseIntArray.put(R.id.contactTypeText, 2);
        sparseIntArray.put(R.id.contactStartDateTimeText, 3);
        sparseIntArray.put(R.id.contactCaptionText, 4);
        sparseIntArray.put(R.id.hasAttachmentIconImageView, 5);
        sparseIntArray.put(R.id.contactOwnerIconView, 6);
        sparseIntArray.put(R.id.contactOwnerNameText, 7);
        sparseIntArray.put(R.id.likeArea, 8);
        sparseIntArray.put(R.id.likeIcon, 9);
        sparseIntArray.put(R.id.likeCount, 10);
        sparseIntArray.put(R.id.spaceBetweenLikeAndMessageThreadCount, 11);
        sparseIntArray.put(R.id.messageThreadCountArea, 12);
        sparseIntArray.put(R.id.messageThreadCountIcon, 13);
        sparseIntArray.put(R.id.messageThreadCountCount, 14);
    }

    /**
     * The arguments are forwarded unchanged, in the order the superclass expects.
     */
    public ContactItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, ImageView imageView3, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6, Space space) {
        super(dataBindingComponent, view, textView, imageView, textView2, textView3, imageView2, textView4, imageView3, constraintLayout, textView5, constraintLayout2, textView6, space);
    }

    /**
     * This layout has no bound variables. invalidateAll() sets bit 1, executeBindings() only clears it, and hasPendingBindings() reports true
     * between the two.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, so no observed change can set a dirty bit.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Reports every variable id as set, even though the value is ignored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
