package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

/**
 * Has no binding expressions; m0 returns true for any variable id and V never marks anything
 * dirty.
 */
public final class ObvaTecBinding extends ContactAttendeeBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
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
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
