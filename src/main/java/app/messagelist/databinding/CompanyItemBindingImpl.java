package app.messagelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Company row binding with no variables. Its dirty state is only the bit that E sets and t clears.
 */
public final class CompanyItemBindingImpl extends ObraRelViewHolder {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    public CompanyItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    static {
        // Mapped slots 1 to 3 are companyText, removeButton and dividerNormal.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.companyText, 1);
        sparseIntArray.put(R.id.removeButton, 2);
        sparseIntArray.put(R.id.dividerNormal, 3);
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        Z();
    }
}
