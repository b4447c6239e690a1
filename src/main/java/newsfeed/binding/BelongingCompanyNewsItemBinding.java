/*
 * Concrete binding for the belonging-company news row on top of NewsItemBinding's five view
 * fields. A single dirty flag tracks pending work: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock. The static map gives eight layout ids the indices 1 to 8.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import com.welrerio.R;

public final class BelongingCompanyNewsItemBinding extends NewsItemBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    /**
     * Only 0 or 1 is ever stored; executeBindings does no view work beyond clearing it.
     */
    public long dirtyFlags;

    public BelongingCompanyNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView dateText, TextView titleText, LinearLayout containerLayout, ShapeableImageView ogpImage, TextView messageButton) {
        super(bindingComponent, root, dateText, titleText, containerLayout, ogpImage, messageButton);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // guidelineStart, guideLineEnd, dateText and titleText take 1, 2, 4 and 5, the same as in
        // UnknownZalmeBexItemBinding. The maps are separate, so the matching numbers
        // imply no link.
        sparseIntArray.put(R.id.guidelineStart, 1);
        sparseIntArray.put(R.id.guideLineEnd, 2);
        sparseIntArray.put(R.id.labelBelongingCompanyNews, 3);
        sparseIntArray.put(R.id.dateText, 4);
        sparseIntArray.put(R.id.titleText, 5);
        // body has no field on NewsItemBinding, while containerLayout has no entry here; the map
        // and the fields do not have to match.
        sparseIntArray.put(R.id.body, 6);
        sparseIntArray.put(R.id.ogpImage, 7);
        sparseIntArray.put(R.id.messageButton, 8);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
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
