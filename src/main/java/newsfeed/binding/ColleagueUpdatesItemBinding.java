/*
 * Binding for a colleague-updates feed item that forwards six views to its superclass and tracks
 * rebinding with a single dirty bit. invalidateAll sets the bit and schedules a rebind, and
 * hasPendingBindings reports it. executeBindings only clears the bit, because no variable or
 * observed field feeds these views.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

public final class ColleagueUpdatesItemBinding extends ThumbnailItemBinding {

    // View id -> index of the view in the bound layout
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Dirty bits guarded by this object's lock; 0 means nothing is pending and 0x1 means a full
     * rebind was requested.
     */
    public long mDirtyFlags;

    static {
        // Indices run from 1 to 9, while the constructor takes six views, so some indexed ids have
        // no view passed in.
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guideLineEnd, 2);
        sViewIds.put(R.id.labelColleagueUpdates, 3);
        sViewIds.put(R.id.dateText, 4);
        sViewIds.put(R.id.userIconImage, 5);
        sViewIds.put(R.id.userNameText, 6);
        sViewIds.put(R.id.titleText, 7);
        sViewIds.put(R.id.telvaViaImage, 8);
        sViewIds.put(R.id.messageButton, 9);
    }

    public ColleagueUpdatesItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            ImageView telvaViaImage, TextView dateText, LinearLayout messageButton,
            TextView titleText,
            ImageView userIconImage, TextView userNameText) {
        super(bindingComponent, root, telvaViaImage, dateText, messageButton, titleText, userIconImage,
                userNameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so the rebind is scheduled without holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change here never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so calling it has no effect on the views.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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

}
