/*
 * Concrete binding for a layout with a title, a divider and two share entries, and no expressions.
 * invalidateAll sets one dirty bit, and executeBindings clears it without updating any view.
 * hasPendingBindings reports whether that bit remains.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class ShareLinkBinding extends TwoTextBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ShareLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    static {
        viewIdMap = new SparseIntArray();
        // The title, divider and two share entries take slots 1 to 4 for mapping.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.sharePermalink, 3);
        viewIdMap.put(R.id.shareTextInfo, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing else runs, because no view depends on a variable.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
