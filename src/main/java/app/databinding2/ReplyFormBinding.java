/*
 * Binding for a reply form with an icon and a label but no bound variables. It only tracks whether
 * a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class ReplyFormBinding extends ImageTextBinding  {

    /**
     * These views are located by id rather than by binding tag. Each is mapped to its slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myIcon, 1);
        sViewsWithIds.put(R.id.replyForm, 2);
    }

    /**
     * Starts at 0, because the constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    /**
     * The parameters follow ImageTextBinding's order: root, icon, label, then the binding
     * component.
     */
    public ReplyFormBinding(@NonNull View root, @NonNull ImageView icon, @NonNull TextView label, @NonNull DataBindingComponent bindingComponent) {
        super(root, icon, label, bindingComponent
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
        // No variable exists here. Every id returns true, and nothing is stored or scheduled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the pending bit under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
