/*
 * Concrete binding over TripleTextBinding's three text views. Its map is created in the field
 * initializer and filled in the static block; Java runs the two in textual order, so the puts
 * always see a non-null array. The dirty flag follows the same set, clear and test pattern under
 * the instance lock.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class SelectVirtualCardRegistrationChannelBinding extends TripleTextBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The three ids take the indices 1 to 3 in the order the constructor receives the matching
        // views.
        viewsWithIds.put(R.id.takeOwnTelvaViaButtonTextView, 1);
        viewsWithIds.put(R.id.selectTelvaViaButtonTextView, 2);
        viewsWithIds.put(R.id.closeButtonTextView, 3);
    }

    public SelectVirtualCardRegistrationChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView takeOwnText, TextView selectText, TextView closeText) {
        super(bindingComponent, root,takeOwnText, selectText, closeText);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
