/*
 * Binding for a withheld call history row that binds no variables: the constructor hands its four
 * views to the superclass, and its only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reports.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class CallHistoryItemWithheldBinding extends WithheldCallHistoryViewHolder {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Nine ids fill slots 1 to 9, while only dividerTop, callTypeIcon, time and displayText
        // reach the superclass as fields.
        viewIdMap.put(R.id.dividerTop, 1);
        viewIdMap.put(R.id.callTypeIcon, 2);
        viewIdMap.put(R.id.time, 3);
        viewIdMap.put(R.id.barrierCallTypeAndTime, 4);
        viewIdMap.put(R.id.displayText, 5);
        viewIdMap.put(R.id.guidelineStart, 6);
        viewIdMap.put(R.id.guidelineEnd, 7);
        viewIdMap.put(R.id.guidelineTop, 8);
        viewIdMap.put(R.id.guidelineBottom, 9);
    }

    public CallHistoryItemWithheldBinding(final DataBindingComponent bindingComponent, final View root, final ImageView callTypeIcon, final TextView displayText, final View dividerTop, final TextView time) {
        super(bindingComponent, root, callTypeIcon, displayText, dividerTop, time);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after invalidateAll() until the next executeBindings() clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind so that hasPendingBindings() reports pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }
}
