/*
 * Concrete binding over HomeVirtualCardDigitizingBinding that adds only a dirty flag and a static
 * id-to-index map. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, so each rebind pass only resets the flag and writes nothing
 * to the views.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welrerio.R;

public final class HomeVirtualCardDigitizingBinding2 extends HomeVirtualCardDigitizingBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    /**
     * 0 means nothing is pending, 1 means invalidated.
     */
    public long dirtyFlags;

    public HomeVirtualCardDigitizingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView telvaViaImageView, CardView cardView, ImageView helpImageView, ImageView digitizingIndicatorImageView) {
        super(bindingComponent, root, telvaViaImageView, cardView, helpImageView, digitizingIndicatorImageView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // cardContainer and digitizingTextView have map entries but no field; the four fields take
        // the indices 2 to 5.
        sparseIntArray.put(R.id.cardContainer, 1);
        sparseIntArray.put(R.id.cardView, 2);
        sparseIntArray.put(R.id.telvaViaImageView, 3);
        sparseIntArray.put(R.id.helpImageView, 4);
        sparseIntArray.put(R.id.digitizingIndicatorImageView, 5);
        sparseIntArray.put(R.id.digitizingTextView, 6);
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
        // Any id and value are accepted and discarded; true is returned regardless.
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
