package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Has no observable fields: V always returns false, so only E() and t() change the flags.
 */
public final class SelectVirtualCardRegistrationChannelBinding extends TripleTextBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Indices start at 1, and these ids line up with the three text fields passed to the
        // constructor.
        viewsWithIds.put(R.id.takeOwnTelvaViaButtonTextView, 1);
        viewsWithIds.put(R.id.selectTelvaViaButtonTextView, 2);
        viewsWithIds.put(R.id.closeButtonTextView, 3);
    }

    public SelectVirtualCardRegistrationChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView takeOwnText, TextView selectText, TextView closeText) {
        super(bindingComponent, root,takeOwnText, selectText, closeText);
    }

    @Override
    public boolean V(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            // Bit 1 is the only dirty bit; t() clears it and z() reads it.
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public boolean m0(int i, Object obj) {
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
