/*
 * Declares the contact form's views and its three included sub-form bindings as final fields, plus
 * seven nullable strings that back the abstract setters. ZenroZaBindingImpl supplies every
 * constructor argument from its mapped slot array and holds companyEdit itself, since no company
 * edit text is declared here.
 */
package app.binding.form;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;
    /**
     * These strings start null and hold the last values given to the setters; ZenroZaBindingImpl's
     * t() copies them into the edit texts.
     */
    @Nullable
    public String company;
    @Nullable
    public String telephone;
    @Nullable
    public String mobile;
    @Nullable
    public String fax;
    @Nullable
    public String email;
    @Nullable
    public String country;
    @Nullable
    public String memo;
    /**
     * addressForm, nameForm and memoForm are included bindings; ZenroZaBindingImpl fills them from
     * slots 11, 9 and 10 and forwards E(), z() and v() to each.
     */
    @NonNull
    public final AddressFormBinding addressForm;
    @NonNull
    public final TextInputLayout companyLayout;
    @NonNull
    public final EditText countryEdit;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final EditText faxEdit;
    @NonNull
    public final TextInputLayout faxLayout;
    @NonNull
    public final EditText memoEdit;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final TextInputLayout mobileLayout;
    @NonNull
    public final NameFormBinding nameForm;
    @NonNull
    public final EditText telEdit;
    @NonNull
    public final TextInputLayout telephoneLayout;
    @NonNull
    public final TextPairFormBinding memoForm;
    @NonNull
    public final Toolbar toolbar;

    static {
        ZERO = 0;
    }

    /**
     * Every argument is stored exactly as given, with no null check.
     */
    public ContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, AddressFormBinding addressForm, TextInputLayout companyLayout, EditText countryEdit, EditText emailEdit, TextInputLayout emailLayout, EditText faxEdit, TextInputLayout faxLayout, EditText memoEdit, EditText mobileEdit, TextInputLayout mobileLayout, NameFormBinding nameForm, EditText telEdit, TextInputLayout telephoneLayout, TextPairFormBinding memoForm, Toolbar toolbar) {
        // 3 reserves the local field slots that ZenroZaBindingImpl's V handles as 0, 1 and 2, for
        // the name, memo and address includes.
        super(bindingComponent, root_, 3);
        this.addressForm = addressForm;
        this.companyLayout = companyLayout;
        this.countryEdit = countryEdit;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.faxEdit = faxEdit;
        this.faxLayout = faxLayout;
        this.memoEdit = memoEdit;
        this.mobileEdit = mobileEdit;
        this.mobileLayout = mobileLayout;
        this.nameForm = nameForm;
        this.telEdit = telEdit;
        this.telephoneLayout = telephoneLayout;
        this.memoForm = memoForm;
        this.toolbar = toolbar;
    }

    /**
     * Each implementation stores the value, which may be null, and sets that field's dirty bit so
     * the next executeBindings() writes it into the matching edit text.
     */
    public abstract void setMobile(@Nullable String mobile);

    public abstract void setTelephone(@Nullable String telephone);

    public abstract void setCompany(@Nullable String company);

    public abstract void setCountry(@Nullable String country);

    public abstract void setEmail(@Nullable String email);

    public abstract void setFax(@Nullable String fax);

    public abstract void setMemo(@Nullable String memo);
}
