/*
 * Binding for a share options layout that holds a title and a body text view and binds no
 * variables. It keeps only a single pending bit, which invalidateAll() sets and executeBindings()
 * clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class ShareOptionsBinding extends TwoTextBinding  {

    /**
     * Five views are located by id and mapped to slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.shareMessage, 3);
        sViewsWithIds.put(R.id.shareByOtherApp, 4);
        sViewsWithIds.put(R.id.sharePermalink, 5);
    }

    /**
     * The flags start at 0. invalidateAll() sets 0x1 and executeBindings() resets it to 0, so
     * hasPendingBindings() is true only between those calls.
     */
    public long dirtyFlags;

    /**
     * The title and body views come from the caller. invalidateAll() is not called here.
     */
    public ShareOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull TextView titleView, @NonNull TextView bodyView) {
        super(bindingComponent, root, titleView, bodyView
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
        // Every id returns true and no state changes.
        return true;
    }

    /**
     * onFieldChange() and executeBindings() keep ViewDataBinding's protected access here, while
     * the sibling bindings make them public.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the pending bit under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
