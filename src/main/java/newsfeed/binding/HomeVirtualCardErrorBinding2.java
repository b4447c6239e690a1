/*
 * Concrete error-state binding that adds a dirty flag and a two-entry id map to
 * HomeVirtualCardErrorBinding. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings sets it back to 0, and hasPendingBindings returns whether it is nonzero.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.welrerio.R;

public final class HomeVirtualCardErrorBinding2 extends HomeVirtualCardErrorBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public HomeVirtualCardErrorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Button retryButton) {
        super(bindingComponent, root, retryButton);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // fetchFailedTextView gets index 1 with no field; retryButton, the only field, gets 2.
        sparseIntArray.put(R.id.fetchFailedTextView, 1);
        sparseIntArray.put(R.id.retryButton, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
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
}
