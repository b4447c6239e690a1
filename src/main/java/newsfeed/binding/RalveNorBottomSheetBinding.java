/*
 * Concrete bottom sheet binding over ConstraintTextBinding's container and title fields, adding a
 * dirty flag and a five-entry id map. invalidateAll, executeBindings and hasPendingBindings set,
 * clear and test the flag under the instance lock; none of them writes to a view.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class RalveNorBottomSheetBinding extends ConstraintTextBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // R.id.title, not titleText, takes index 1; setHiddenButton, icon and hiddenButtonText
        // have no field, and container has no entry.
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.setHiddenButton, 3);
        sparseIntArray.put(R.id.icon, 4);
        sparseIntArray.put(R.id.hiddenButtonText, 5);
    }

    public RalveNorBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, container, titleText);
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
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id while storing nothing.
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
