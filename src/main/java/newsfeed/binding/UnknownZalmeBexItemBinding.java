/*
 * Concrete binding over TwoTextBinding's date and title views, adding a dirty flag and a
 * seven-entry id map. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings tests it, each under the instance lock and without touching any view.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class UnknownZalmeBexItemBinding extends TwoTextBinding{
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineStart, 1);
        sparseIntArray.put(R.id.guideLineEnd, 2);
        // labelZalmeBex, messageArea and messageText have indices but no fields; dateText and
        // titleText, the two fields, are 4 and 5.
        sparseIntArray.put(R.id.labelZalmeBex, 3);
        sparseIntArray.put(R.id.dateText, 4);
        sparseIntArray.put(R.id.titleText, 5);
        sparseIntArray.put(R.id.messageArea, 6);
        sparseIntArray.put(R.id.messageText, 7);
    }

    public UnknownZalmeBexItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView dateText, TextView titleText) {
        super(bindingComponent, root, dateText, titleText);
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
