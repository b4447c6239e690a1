/*
 * Data binding for the appeal layout, which has no variables. viewIndexes maps the title, content,
 * load-calendar and close views to indexes 1 to 4. dirtyFlags holds a single bit, set by
 * invalidateAll and cleared by executeBindings without touching any view. hasPendingBindings
 * reports that bit under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class AppealBinding extends AppealBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    // Marks the whole layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldFlag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted and ignored, since no value is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public AppealBinding(DataBindingComponent dataBindingComponent, View view,
            ImageButton loadCalendarButton, Button closeButton) {
        super(dataBindingComponent, view, loadCalendarButton, closeButton);
    }

    static {
        viewIndexes.put(R.id.appeal_title, 1);
        viewIndexes.put(R.id.appeal_content, 2);
        viewIndexes.put(R.id.load_calendar, 3);
        viewIndexes.put(R.id.close, 4);
    }
}
