package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

/**
 * Binding with no variables and no observed fields. The views in ATTENDEE_VIEW_IDS are only looked
 * up, so the dirty state is one bit that nothing but invalidateAll() sets.
 */
public final class AttendeeSectionBinding extends AttendeeSectionBindingBase {
    public static final SparseIntArray ATTENDEE_VIEW_IDS;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No included bindings are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTENDEE_VIEW_IDS = sparseIntArray;
        // Each view id maps to its own index. Indexes must stay distinct.
        sparseIntArray.put(R.id.obvaTecCountText, 1);
        sparseIntArray.put(R.id.obvaTecContainer, 2);
        sparseIntArray.put(R.id.internalAttendeeCountText, 3);
        sparseIntArray.put(R.id.internalAttendeesChipGroup, 4);
    }

    public AttendeeSectionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView2, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, linearLayout, textView, textView2, flexboxLayout);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it without writing to any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
