package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

/**
 * Item binding with no variables. Its single dirty bit (1) is set only by E() and cleared by t(),
 * so z() is true only between those two calls.
 */
public final class CompanyAttendeeBinding extends CompanyAttendeeBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        // Keys are layout view ids and values are their slot indexes, 1 to 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.companyIcon, 1);
        sparseIntArray.put(R.id.companyNameText, 2);
        sparseIntArray.put(R.id.dummyCompanyNameText, 3);
        sparseIntArray.put(R.id.telvaViaIcon, 4);
        sparseIntArray.put(R.id.obvaTecNameTextContainer, 5);
        sparseIntArray.put(R.id.dummyObvaTecNameText, 6);
    }

    public CompanyAttendeeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, imageView, textView, flexboxLayout);
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        Z();
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean m0(int variableId, Object obj) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
