/*
 * Binds a CompanyName model into nameText on a layout whose bindings[0] is a LinearLayout and
 * whose slot 2 holds a CompanyLogoImageView. setVariable sends variable id 29 to setModel, which
 * stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets the full-bind bit
 * 0x4, so the rebind it triggers from the constructor writes the name on the first pass.
 */
package app.binding.company;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.CompanyName;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.view.util.CompanyLogoImageView;

public final class CompanyLogoBinding extends CompanySearchResultHolder {
    /**
     * Puts the logo image at binding slot 2, so mapBindings stores that view there even though no
     * expression writes to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView nameText;

    static {
        sViewsWithIds.put(R.id.companyLogoImage, 2);
    }

    public CompanyLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: index 0 is the LinearLayout, 1 is nameText and 2 is the logo image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CompanyLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CompanyLogoImageView) bindings[2], (LinearLayout) bindings[0]);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        logoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-bind bit alone. executeBindings tests 0x5, which
            // includes 0x4, so the name is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (29 == variableId) {
            setModel((CompanyName) variable);
        } else {
            if (28 != variableId) {
                return false;
            }
            // The company id variable is accepted but not bound to any view.
            CompanyId companyId = (CompanyId) variable;
        }
        return true;
    }

    @Override
    public final void setModel(CompanyName CompanyInfo) {
        this.model = CompanyInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during the bind
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CompanyName companyName = this.model;
        // 0x5 is model bit 0x1 plus full-bind bit 0x4. For example, after setModel alone the flags
        // are 0x1, 0x1 & 0x5 = 1, and nameText is set. A null model writes null text.
        long nameDirty = dirtyFlags & 5L;
        String name = nameDirty != 0L && companyName != null ? companyName.getValue() : null;
        if (nameDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 and are only zeroed by executeBindings, so bindings count as
            // pending until the first pass.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
