package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import w5.e_2;

public final class SelectedDateBinding extends DayBinding  {

    /**
     * Two view ids mapped to binding positions 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedBgView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
    }

    /**
     * Starts at 0. E() sets 0x1 and t() clears it, so z() reports pending work only in between.
     */
    public long dirtyFlags;

    public SelectedDateBinding(@NonNull e_2 bindingComponent, @NonNull View root, @NonNull TextView textView, @NonNull View divider) {
        super(bindingComponent, root, textView, divider
        );
    }

    @Override
    public void E() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        Z();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m0(int variableId, @Nullable Object variable)  {
        // No variables. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void t() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
