/*
 * Binding that owns an included TelvaViaItemBinding and folds its state into its own:
 * invalidateAll and executeBindings pass through to the child, and hasPendingBindings is true when
 * either side has pending work. In dirtyFlags, value 1 records a whole-object change of the child,
 * field 0, and value 2 records invalidateAll.
 */
package app.binding.message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.feature.message.common.MessageInputEditText;

import androidx.databinding.ViewDataBinding;

public final class MessageInputBindingImpl extends MessageInputBinding {
    /**
     * The 5 is one more than the highest index used below, 4; the include sits at index 2 inside
     * the view at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        String[] strArr = {"item_share_by_message_attached_telvavia"};
        // The name array and the layout array must match entry for entry. Here that is one
        // included layout, item_share_by_message_attached_telvavia.
        includes.setIncludes(1, strArr, new int[]{2}, new int[]{R.layout.item_share_by_message_attached_telvavia});
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.editText, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.telvaViaItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.telvaViaItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public MessageInputBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TelvaViaItemBinding telvaViaItemBinding, MessageInputEditText messageInputEditText, Toolbar toolbar) {
        super(dataBindingComponent, view, telvaViaItemBinding, messageInputEditText, toolbar);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // The cast runs once field 0 matches. A non-TelvaViaItemBinding object throws
        // ClassCastException before i2 is checked.
        TelvaViaItemBinding telvaViaItemBinding = (TelvaViaItemBinding) obj;
        // Only field 0 is observed, the one field counted by the 1 that MessageInputBinding passes
        // up. A nonzero i2 names a single changed property and is ignored; for example (0, child,
        // 0) sets bit 0 and returns true, while (0, child, 3) leaves the flags unchanged and
        // returns false.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run in this same pass, after this binding's own flags are
        // already cleared.
        executeBindingsOn(this.telvaViaItem);
    }
}
