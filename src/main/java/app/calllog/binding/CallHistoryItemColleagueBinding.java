/*
 * Binds a colleague call row by passing the root and six views up to
 * ColleagueCallHistoryViewHolder, with the root given twice. A single dirty bit is raised by
 * invalidateAll() and cleared by executeBindings(), both under the binding's lock, and
 * hasPendingBindings() reports it.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

import databinding.ColleagueCallHistoryViewHolder;

/**
 * Row binding for a colleague's call. It declares no variables (the row's model sets the views), so a binding pass
 * only clears the dirty flag; the row itself is the root.
 */
public final class CallHistoryItemColleagueBinding extends ColleagueCallHistoryViewHolder {
    /**
     * Slot indices 1 to 6 for the listed view ids.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.dividerTop, 1);
        VIEW_IDS.put(R.id.callTypeIcon, 2);
        VIEW_IDS.put(R.id.time, 3);
        VIEW_IDS.put(R.id.name, 4);
        VIEW_IDS.put(R.id.departmentTitle, 5);
        VIEW_IDS.put(R.id.callButton, 6);
    }

    public CallHistoryItemColleagueBinding(DataBindingComponent component, View root, View dividerTop, ImageView callTypeIcon,
            TextView name, TextView departmentTitle, TextView dateTime, ImageView moreButton) {
        super(component, root, root, dividerTop, callTypeIcon, name, departmentTitle, dateTime, moreButton);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks a pending pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that no variable is held here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
