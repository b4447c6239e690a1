/*
 * Each setter stores its value, sets the values bit and requests a rebind. The next
 * executeBindings pass then writes all four texts at once. invalidateAll in the constructor makes
 * the first pass run with whatever values are set by then.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrerio.R;

/**
 * The binding of layout/item_biz_card_search_result_person_info (the person part of a card search result row):
 * name, company and department/title texts in that order.
 */
public final class PersonInfoBindingImpl extends PersonInfoBinding {
    // dirty flags: 0x1 values, 0x2 rebind all
    private long mDirtyFlags;

    public PersonInfoBindingImpl(DataBindingComponent component, View root, TextView nameText, TextView companyText,
            TextView departmentText, TextView titleText) {
        super(component, root, nameText, companyText, departmentText, titleText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPersonName(String personName) {
        mPersonName = personName;
        changed();
    }

    @Override
    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
        changed();
    }

    @Override
    public void setDepartmentTitle(String departmentTitle) {
        mDepartmentTitle = departmentTitle;
        changed();
    }

    @Override
    public void setResigned(boolean resigned) {
        mResigned = resigned;
        changed();
    }

    private void changed() {
        synchronized (this) {
            // OR keeps a pending full-invalidate bit 0x2 while it adds 0x1.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned, not ORed, because 0x2 alone already forces every view to rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock the setters use. A set that arrives
            // during the pass marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            nameText.setText(mPersonName);
            companyText.setText(mCompanyName);
            departmentText.setText(mDepartmentTitle);
            // This view shows the resigned label, not a job title. True sets the common_resigned
            // string, and false sets null, which clears the text.
            titleText.setText(mResigned ? titleText.getResources().getString(R.string.common_resigned) : null);
        }
    }
}
