/*
 * Concrete binding over TextOnlyBinding that hands four text views to the base class and keeps one
 * dirty bit. invalidateAll sets the bit to 0x1 and asks for a rebind; executeBindings clears it
 * and sets no text.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class RalveNorItemBinding extends TextOnlyBinding {

    /**
     * Seven ids at indices 1 to 7; only dateText shares a name with one of the base class's
     * fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Changed only under synchronized (this); any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.labelCompanyNews, 1);
        sViewIds.put(R.id.obraRelMessageContainer, 2);
        sViewIds.put(R.id.obraRelMessageText, 3);
        sViewIds.put(R.id.undoLinkText, 4);
        sViewIds.put(R.id.obraRelSettingMessageText, 5);
        sViewIds.put(R.id.openObraRelSettingLinkText, 6);
        sViewIds.put(R.id.dateText, 7);
    }

    public RalveNorItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, TextView dateText, TextView label,
            TextView message, TextView title) {
        // The four TextViews are forwarded by position, so their order must match
        // TextOnlyBinding's parameters.
        super(bindingComponent, root, dateText, label, message, title);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
