/*
 * Concrete error-layout binding with no expressions. Its icon, title, message and button are found
 * by view id. Its only state is a dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

public final class NetworkErrorBinding extends ErrorActionBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public NetworkErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, actionButton);
    }

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 hold the icon, title, message and action button; only the button is
        // exposed, through ErrorActionBinding.
        viewIdMap.put(R.id.iconImage, 1);
        viewIdMap.put(R.id.networkErrorTitleText, 2);
        viewIdMap.put(R.id.messageText, 3);
        viewIdMap.put(R.id.actionButton, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because there are no expressions to tell apart.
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is all the pass does, since no view depends on a variable.
        synchronized (this) {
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
