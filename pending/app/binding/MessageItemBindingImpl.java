/*
 * Holds the views of a message list item for a layout with no bound variables, so its only state
 * is one dirty bit. invalidateAll() sets that bit and requests a rebind. executeBindings() clears
 * the bit without writing to any view. hasPendingBindings() reports whether the bit is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class MessageItemBindingImpl extends MessageItemBinding {
    /**
     * Maps eighteen view ids of the item layout to slot indices 1 through 18, one each; no id is
     * mapped to slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds only bit 1, the pending-rebind mark; every read and write of it is inside a
     * synchronized block on this instance.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.typeIcon, 1);
        sparseIntArray.put(R.ViewIds.type, 2);
        sparseIntArray.put(R.ViewIds.date, 3);
        sparseIntArray.put(R.ViewIds.spaceUnderTypeIcon, 4);
        sparseIntArray.put(R.ViewIds.title, 5);
        sparseIntArray.put(R.ViewIds.hasAttachmentIconImageView, 6);
        sparseIntArray.put(R.ViewIds.userIcon, 7);
        sparseIntArray.put(R.ViewIds.userName, 8);
        sparseIntArray.put(R.ViewIds.department, 9);
        sparseIntArray.put(R.ViewIds.memo, 10);
        sparseIntArray.put(R.ViewIds.likeArea, 11);
        sparseIntArray.put(R.ViewIds.likeIcon, 12);
        sparseIntArray.put(R.ViewIds.likeCount, 13);
        sparseIntArray.put(R.ViewIds.spaceBetweenLikeAndMessageThreadCount, 14);
        sparseIntArray.put(R.ViewIds.messageThreadCountArea, 15);
        sparseIntArray.put(R.ViewIds.messageThreadCountIcon, 16);
        sparseIntArray.put(R.ViewIds.messageThreadCountCount, 17);
        sparseIntArray.put(R.ViewIds.spaceUnderMemo, 18);
    }

    public MessageItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout3, TextView textView5, Space space, Space space2, TextView textView6, TextView textView7, ImageView imageView2, ImageView imageView3, TextView textView8) {
        super(dataBindingComponent, view, constraintLayout, textView, textView2, imageView, constraintLayout2, textView3, textView4, constraintLayout3, textView5, space, space2, textView6, textView7, imageView2, imageView3, textView8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, so no observed change ever sets the dirty bit.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Reports any variable id as handled, although no value is stored or bound.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    /**
     * Clearing the bit is the whole pass; no view is written.
     */
    @Override
    protected final void executeBindings() {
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
