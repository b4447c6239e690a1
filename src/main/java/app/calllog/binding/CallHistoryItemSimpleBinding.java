/*
 * Binding for a plain call row that hands five views to SimpleCallHistoryViewHolder and binds no
 * data of its own. VIEW_IDS records slot indices 1 to 10 for the row's layout ids. One dirty bit
 * tracks a pending pass: invalidateAll() sets it and asks for a rebind, executeBindings() clears
 * it, and hasPendingBindings() reads it, all under the binding's lock.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class CallHistoryItemSimpleBinding extends SimpleCallHistoryViewHolder {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.dividerTop, 1);
        VIEW_IDS.put(R.id.callTypeIcon, 2);
        VIEW_IDS.put(R.id.time, 3);
        VIEW_IDS.put(R.id.barrierCallTypeAndTime, 4);
        VIEW_IDS.put(R.id.displayText, 5);
        VIEW_IDS.put(R.id.callButton, 6);
        VIEW_IDS.put(R.id.guidelineStart, 7);
        VIEW_IDS.put(R.id.guidelineEnd, 8);
        VIEW_IDS.put(R.id.guidelineTop, 9);
        VIEW_IDS.put(R.id.guidelineBottom, 10);
    }

    public CallHistoryItemSimpleBinding(DataBindingComponent dataBindingComponent, View view, ImageView iconView, ImageView secondaryIcon, TextView timeText, View dividerView, TextView nameText) {
        super(dataBindingComponent, view, iconView, secondaryIcon, timeText, dividerView, nameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int j) {
        // Nothing observable is bound, so field changes are ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, since no view is updated here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
