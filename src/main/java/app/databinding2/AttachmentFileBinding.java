/*
 * This binding is for an attachment file row and has no variables. The caller passes in the root,
 * icon and label views, and the class only tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class AttachmentFileBinding extends ConstraintImageBinding  {

    /**
     * These views are found by id and not by binding tag. Each maps to its slot in a bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentFileIcon, 1);
        sViewsWithIds.put(R.id.attachmentFileNameTextView, 2);
        sViewsWithIds.put(R.id.attachmentFileFirstLine, 3);
    }

    /**
     * Starts at 0. invalidateAll() sets 0x1 and executeBindings() clears it, so hasPendingBindings() reports pending work only in between.
     */
    public long dirtyFlags;

    /**
     * This constructor stores views that are already resolved. It neither clears view tags nor
     * calls invalidateAll(), so dirtyFlags stays 0 until the binding is invalidated.
     */
    public AttachmentFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull ConstraintLayout root1, @NonNull ImageView icon, @NonNull TextView label) {
        super(bindingComponent, root, root1, icon, label
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables. Any id is reported as set, nothing is stored, and executeBindings() updates no view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bit under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
