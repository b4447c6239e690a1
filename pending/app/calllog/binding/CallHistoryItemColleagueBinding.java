/*
 * Binds a call-history row about a colleague, handing its views to the parent and binding no data
 * of its own. VIEW_IDS records a slot index for each listed layout id. A single dirty bit is
 * raised by invalidateAll() and cleared by executeBindings(), and hasPendingBindings() reads it
 * under the same lock.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class CallHistoryItemColleagueBinding extends ColleagueCallHistoryViewHolder {
    /**
     * Bit 1 means a rebind is pending, and every read or write of it takes the binding's own lock.
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.dividerTop, 1);
        VIEW_IDS.put(R.id.callTypeIcon, 2);
        VIEW_IDS.put(R.id.time, 3);
        VIEW_IDS.put(R.id.barrierCallTypeAndTime, 4);
        VIEW_IDS.put(R.id.name, 5);
        VIEW_IDS.put(R.id.departmentTitle, 6);
        VIEW_IDS.put(R.id.seeThisColleagueLinkText, 7);
        VIEW_IDS.put(R.id.callButton, 8);
        VIEW_IDS.put(R.id.guidelineStart, 9);
        VIEW_IDS.put(R.id.guidelineEnd, 10);
        VIEW_IDS.put(R.id.guidelineTop, 11);
        VIEW_IDS.put(R.id.guidelineBottom, 12);
    }

    public CallHistoryItemColleagueBinding(DataBindingComponent dataBindingComponent, View view, ImageView callButton, ImageView callTypeIcon, TextView departmentTitle, View dividerTop, TextView name, TextView seeThisColleagueLinkText, TextView time) {
        super(dataBindingComponent, view, callButton, callTypeIcon, departmentTitle, dividerTop, name, seeThisColleagueLinkText, time);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so a binding pass only clears the pending bit.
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
