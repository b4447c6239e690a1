package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Has no binding expressions; setVariable returns true for any variable id and V never marks anything
 * dirty.
 */
public final class ObvaTecBinding extends ContactAttendeeBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ObvaTecBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView contactTitleText, TextView obvaTecCompanyNameText, TextView obvaTecNameText, TextView companyNameText) {
        super(dataBindingComponent, view, contactTitleText, obvaTecCompanyNameText, obvaTecNameText, companyNameText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // iconImage and obvaTecMoreText get slots 1 and 5 but have no field here. Slots 2
        // to 4 are the text views handed to the superclass.
        sparseIntArray.put(R.id.iconImage, 1);
        sparseIntArray.put(R.id.contactTitleText, 2);
        sparseIntArray.put(R.id.obvaTecCompanyNameText, 3);
        sparseIntArray.put(R.id.obvaTecNameText, 4);
        sparseIntArray.put(R.id.obvaTecMoreText, 5);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
