/*
 * Binds seven nullable strings of a contact form (company, telephone, mobile, fax, email, country
 * and memo) to edit texts, and holds three included bindings: NameFormBinding, TextPairFormBinding
 * and AddressFormBinding. Construction maps the layout into a 21-slot array and passes the slots
 * to ContactFormBinding in its parameter order. It ends with E(), which sets bit 0x400 and calls
 * E() on each include. Each setter stores its value, ORs its own bit into mDirtyFlags, and calls m
 * and Z. t() later takes and clears the flags under the lock, writes only the edit texts whose bit
 * or 0x400 is set, and then calls v() on each include.
 */
package app.binding.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

public final class ZenroZaBindingImpl extends ContactFormBinding  {

    /**
     * Sized 21 to match the slot count given to mapBindings in the constructor; slots 9, 10 and 11
     * belong to the three includes registered below.
     */
    public static final androidx.databinding.ViewDataBinding.e_2 sIncludes = new androidx.databinding.ViewDataBinding.e_2(21);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText companyEdit;

    static {
        String[] includedLayoutNames = {"biz_card_inbox_view_biz_card_inbox_candidate_name",
                "biz_card_inbox_view_biz_card_inbox_candidate_title_department",
                "biz_card_inbox_view_biz_card_inbox_candidate_address"};
        // Slots 9, 10 and 11 must stay in step with the constructor, which casts them to
        // NameFormBinding, TextPairFormBinding and AddressFormBinding; the layout ids and the
        // names are listed in that same order.
        sIncludes.a(1, new int[]{9, 10, 11},
                new int[]{R.layout.biz_card_inbox_view_biz_card_inbox_candidate_name,
                R.layout.biz_card_inbox_view_biz_card_inbox_candidate_title_department,
                R.layout.biz_card_inbox_view_biz_card_inbox_candidate_address}, includedLayoutNames);
        // Views with ids take slots 12 to 20; the constructor reads 12 as the toolbar and 14 to 18
        // as the company, telephone, mobile, fax and email layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.companyTextInput, 14);
        sViewsWithIds.put(R.id.tel1TextInput, 15);
        sViewsWithIds.put(R.id.mobileTextInput, 16);
        sViewsWithIds.put(R.id.faxTextInput, 17);
        sViewsWithIds.put(R.id.emailTextInput, 18);
        sViewsWithIds.put(R.id.countryInput, 19);
        sViewsWithIds.put(R.id.memoInput, 20);
    }

    public ZenroZaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the super call, so it is built here and handed to the
        // private constructor, which unpacks it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ZenroZaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Arguments are positional, and most are EditText or TextInputLayout. A change to
        // ContactFormBinding's parameter order would still compile but put views in the wrong
        // fields; for example, slot 7 goes to countryEdit and slot 6 to emailEdit only because of
        // position.
        super(bindingComponent, root0, (AddressFormBinding) bindings[11], (TextInputLayout) bindings[14], (EditText) bindings[7], (EditText) bindings[6], (TextInputLayout) bindings[18], (EditText) bindings[5], (TextInputLayout) bindings[17], (EditText) bindings[8], (EditText) bindings[4], (TextInputLayout) bindings[16], (NameFormBinding) bindings[9], (EditText) bindings[3], (TextInputLayout) bindings[15], (TextPairFormBinding) bindings[10], (Toolbar) bindings[12]);
        if (this.addressForm != null) {
            this.addressForm.k = this;
        }
        // Each view's tag is cleared once its slot has been read from the array.
        this.countryEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.faxEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // companyEdit is declared in this class rather than in ContactFormBinding, so it is
        // assigned from slot 2 after the super call instead of being passed up.
        this.companyEdit = (EditText) bindings[2];
        this.companyEdit.setTag(null);
        this.memoEdit.setTag(null);
        this.mobileEdit.setTag(null);
        if (this.nameForm != null) {
            this.nameForm.k = this;
        }
        this.telEdit.setTag(null);
        if (this.memoForm != null) {
            this.memoForm.k = this;
        }
        // E() comes after every view field is assigned, because it reaches the three include
        // fields and sets the flag that makes the next t() write all seven edit texts.
        j0(root0);
        E();
    }

    @Override
    public final void E() {
        synchronized(this) {
                // 1024 is 0x400, one bit past the ten mapped flags, and it replaces the all-ones
                // initial value of the field. Every mask in t() contains it, so the next t()
                // writes all seven edit texts whatever was set before.
                mDirtyFlags = 1024L;
        }
        nameForm.E();
        memoForm.E();
        addressForm.E();
        Z();
    }

    @Override
    public final boolean z() {
        synchronized(this) {
            // This binding's own flags are read under the lock; the three includes are asked
            // afterwards, outside it, and any one of them returning true makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameForm.z()) {
            return true;
        }
        if (memoForm.z()) {
            return true;
        }
        if (addressForm.z()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m0(int variableId, @Nullable Object variable)  {
        // Ids are the generated ids of the layout variables.
        boolean variableSet = true;
        // A null variable reaches the setter as null, while a non-String value throws
        // ClassCastException at the cast; an id not listed here leaves every field and flag
        // untouched and returns false.
        if (74 == variableId) {
            setMemo((String) variable);
        }
        else if (38 == variableId) {
            setEmail((String) variable);
        }
        else if (75 == variableId) {
            setMobile((String) variable);
        }
        else if (42 == variableId) {
            setFax((String) variable);
        }
        else if (31 == variableId) {
            setCountry((String) variable);
        }
        else if (119 == variableId) {
            setTelephone((String) variable);
        }
        else if (29 == variableId) {
            setCompany((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMemo(@Nullable String memo) {
        this.memo = memo;
        synchronized(this) {
            // Each setter ORs only its own bit, so several setter calls before one t() accumulate.
            // For example, setMemo then setEmail leaves 0x8 | 0x10 = 0x18, and t() then rewrites
            // just memoEdit and emailEdit.
            mDirtyFlags |= 0x8L;
        }
        // 74 is the same id that m0 routes to setMemo; every other setter passes its own m0 id in
        // the same way.
        m(74);
        super.Z();
    }
    @Override
    public final void setEmail(@Nullable String email) {
        this.email = email;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        m(38);
        super.Z();
    }
    @Override
    public final void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        m(75);
        super.Z();
    }
    @Override
    public final void setFax(@Nullable String fax) {
        this.fax = fax;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        m(42);
        super.Z();
    }
    @Override
    public final void setCountry(@Nullable String country) {
        this.country = country;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        m(31);
        super.Z();
    }
    @Override
    public final void setTelephone(@Nullable String telephone) {
        this.telephone = telephone;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        m(119);
        super.Z();
    }
    @Override
    public final void setCompany(@Nullable String company) {
        this.company = company;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        m(29);
        super.Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        // localFieldId 0, 1 and 2 line up with the three local field slots requested in
        // ContactFormBinding's super call; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameForm((NameFormBinding) object, fieldId);
            case 1 :
                return onChangeMemoForm((TextPairFormBinding) object, fieldId);
            case 2 :
                return onChangeAddressForm((AddressFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameForm(NameFormBinding NameForm, int fieldId) {
        // Only fieldId 0 marks the include's bit, 0x1 here and 0x2 and 0x4 in the two methods
        // below, and returns true; any other field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemoForm(TextPairFormBinding MemoForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressForm(AddressFormBinding AddressForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setter that runs while the edit texts
        // are being written sets its bit on the fresh zero, and the following t() handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memo = this.memo;
        java.lang.String email = this.email;
        java.lang.String mobile = this.mobile;
        java.lang.String fax = this.fax;
        java.lang.String country = this.country;
        java.lang.String telephone = this.telephone;
        java.lang.String company = this.company;

        // Each mask is the field's bit plus 0x400. Country uses 0x80 | 0x400 = 0x480, so either
        // setCountry or E() triggers this write, and a null country is passed on as null.
        if ((dirtyFlags & 0x480L) != 0) {
            x5.a_2.a(this.countryEdit, country);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            x5.a_2.a(this.emailEdit, email);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            x5.a_2.a(this.faxEdit, fax);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            x5.a_2.a(this.companyEdit, company);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            x5.a_2.a(this.memoEdit, memo);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            x5.a_2.a(this.mobileEdit, mobile);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            x5.a_2.a(this.telEdit, telephone);
        }
        // The includes come after this binding's own edit texts, in the same name, memo, address
        // order used by E() and z().
        nameForm.v();
        memoForm.v();
        addressForm.v();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameForm
        flag 1 (0x2L): memoForm
        flag 2 (0x4L): addressForm
        flag 3 (0x8L): memo
        flag 4 (0x10L): email
        flag 5 (0x20L): mobile
        flag 6 (0x40L): fax
        flag 7 (0x80L): country
        flag 8 (0x100L): telephone
        flag 9 (0x200L): company
    flag mapping end*/
}
