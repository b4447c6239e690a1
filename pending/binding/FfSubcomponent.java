/*
 * Binds a row layout that has no variables. The constructor passes the action button and image
 * views to the holder base, and the other methods only track one dirty flag. invalidateAll sets
 * the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set. Each of these takes the instance lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.telvavia.list.TelvaViaHolder;

import com.welrerio.R;

/**
 * The binding of contact_detail_view_message_input_form_telvavia_item: no variables, only the
 * views the row looks up.
 */
public final class FfSubcomponent extends TelvaViaHolder {

    /**
     * Pairs each view id the row looks up with its slot number, 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        sViewsWithIds.put(R.id.telvaViaImage, 4);
    }

    public long mDirtyFlags;

    public FfSubcomponent(DataBindingComponent component, View view, ImageView actionButton, ImageView telvaViaImage) {
        super(component, view, actionButton, telvaViaImage);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending. A single bit is enough, since no variable
            // can change.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The mapper hands the root view its tag through this, as generated bindings do. */
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
