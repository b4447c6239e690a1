/*
 * Concrete two-text binding with no data to bind, whose only state is a one-bit dirty flag that
 * invalidateAll raises along with a rebind request and executeBindings clears.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 go to nameText and creatorLabel.
        viewIdMap.put(R.id.nameText, 1);
        viewIdMap.put(R.id.creatorLabel, 2);
    }

    public TitleSubtitleBindingImpl(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, titleText, subtitleText);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind, and hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
    }
}
