/*
 * Binding for a call row about a person. It hands nine views to PersonCallHistoryViewHolder and
 * binds no data itself. VIEW_IDS records slot indices 1 to 14 for the row's layout ids, including
 * guidelines and a barrier. invalidateAll() raises a single dirty bit, executeBindings() only
 * clears it, and hasPendingBindings() reads it, each under the binding's lock.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class CallHistoryItemPersonBinding extends PersonCallHistoryViewHolder {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.dividerTop, 1);
        VIEW_IDS.put(R.id.callTypeIcon, 2);
        VIEW_IDS.put(R.id.time, 3);
        VIEW_IDS.put(R.id.barrierCallTypeAndTime, 4);
        VIEW_IDS.put(R.id.name, 5);
        VIEW_IDS.put(R.id.resignedLabel, 6);
        VIEW_IDS.put(R.id.companyName, 7);
        VIEW_IDS.put(R.id.departmentTitle, 8);
        VIEW_IDS.put(R.id.seeThisPersonLinkText, 9);
        VIEW_IDS.put(R.id.callButton, 10);
        VIEW_IDS.put(R.id.guidelineStart, 11);
        VIEW_IDS.put(R.id.guidelineEnd, 12);
        VIEW_IDS.put(R.id.guidelineTop, 13);
        VIEW_IDS.put(R.id.guidelineBottom, 14);
    }

    /**
     * Arguments pass through in the same order the parent constructor stores them.
     */
    public CallHistoryItemPersonBinding(DataBindingComponent dataBindingComponent, View view, ImageView primaryIcon, ImageView secondaryIcon, TextView timeText, TextView nameText, View dividerView, TextView departmentText, TextView linkText, TextView auxTextOne, TextView auxTextTwo) {
        super(dataBindingComponent, view, primaryIcon, secondaryIcon, timeText, nameText, dividerView, departmentText, linkText, auxTextOne, auxTextTwo);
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
        // No observables are tracked, so a field change never forces a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass has nothing to write to the views, so it only resets the flag.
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
