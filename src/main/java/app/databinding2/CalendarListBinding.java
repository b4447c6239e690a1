/*
 * Concrete binding for the calendar list layout. It has no variables and no observed fields, and
 * its one dirty bit only records that a full refresh was requested and has not yet run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

/**
 * List binding with no variables. Bit 1 is set only by invalidateAll() and cleared only by executeBindings().
 */
public final class CalendarListBinding extends CalendarListBaseBinding {
    /**
     * Three view ids mapped to indices 1 to 3.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.calendarsRecyclerView, 2);
        sparseIntArray.put(R.id.progressBar, 3);
    }

    public CalendarListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, ProgressBar progressBar, Toolbar toolbar) {
        super(dataBindingComponent, view, epoxyRecyclerView, progressBar, toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here; clearing the bit is all a pass does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
