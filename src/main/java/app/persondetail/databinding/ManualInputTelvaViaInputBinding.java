/*
 * Collects every input of the manual contact entry form: the company name, the
 * department-and-title and name-row includes, the phone, mobile, fax, email and URL fields, an
 * address include, the exchange date field and the public and private switches. inflate produces
 * the form's LinearLayout root, and bind resolves each view by id in a fixed order. bind turns
 * each include's root into its own binding through that binding's bind. Any view not found stops
 * the lookup and throws a NullPointerException that names it, so a returned binding has no null
 * fields.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/manual_input_telva_via_input.
 */
public final class ManualInputTelvaViaInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout companyName;

    /**
     * Nested binding of the included department and title layout; its fields are reached as
     * departmentAndTitle.department and departmentAndTitle.title.
     */
    @NonNull
    public final ManualInputDepartmentAndTitleBinding departmentAndTitle;

    @NonNull
    public final ManualInputNameRowBinding nameRow;

    @NonNull
    public final TextInputLayout tel;

    @NonNull
    public final TextInputLayout secondTel;

    @NonNull
    public final TextInputLayout mobile;

    @NonNull
    public final TextInputLayout fax;

    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputLayout url;

    /**
     * Nested binding of the included address layout, built by ManualInputAddressBinding.bind on
     * the include's root.
     */
    @NonNull
    public final ManualInputAddressBinding address;

    @NonNull
    public final TextInputLayout exchangeDate;

    @NonNull
    public final SwitchCompat publicSwitch;

    @NonNull
    public final SwitchCompat privateSwitch;

    /**
     * Only bind calls this constructor, after each argument has been checked for null.
     */
    private ManualInputTelvaViaInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout companyName, @NonNull ManualInputDepartmentAndTitleBinding departmentAndTitle, @NonNull ManualInputNameRowBinding nameRow, @NonNull TextInputLayout tel, @NonNull TextInputLayout secondTel, @NonNull TextInputLayout mobile, @NonNull TextInputLayout fax, @NonNull TextInputLayout email, @NonNull TextInputLayout url, @NonNull ManualInputAddressBinding address, @NonNull TextInputLayout exchangeDate, @NonNull SwitchCompat publicSwitch, @NonNull SwitchCompat privateSwitch) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.departmentAndTitle = departmentAndTitle;
        this.nameRow = nameRow;
        this.tel = tel;
        this.secondTel = secondTel;
        this.mobile = mobile;
        this.fax = fax;
        this.email = email;
        this.url = url;
        this.address = address;
        this.exchangeDate = exchangeDate;
        this.publicSwitch = publicSwitch;
        this.privateSwitch = privateSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualInputTelvaViaInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputTelvaViaInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached first, so a given parent can still supply layout params.
        // The root is added to parent only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.manual_input_telva_via_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInputTelvaViaInputBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, after a break, it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.companyName;
            TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.departmentAndTitle;
            // Include roots are looked up as plain View and bound next, since the nested bind
            // needs only the include's root.
            View departmentAndTitleView = ViewBindings.findChildViewById(rootView, id);
            if (departmentAndTitleView == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming the inner view's id, if
            // one of the included layout's fields is not found. That happens before the outer
            // lookups that follow; for example, a form lacking both department and tel reports
            // department.
            ManualInputDepartmentAndTitleBinding departmentAndTitle = ManualInputDepartmentAndTitleBinding.bind(departmentAndTitleView);
            id = R.id.nameRow;
            View nameRowView = ViewBindings.findChildViewById(rootView, id);
            if (nameRowView == null) {
                break missingId;
            }
            ManualInputNameRowBinding nameRow = ManualInputNameRowBinding.bind(nameRowView);
            id = R.id.tel;
            TextInputLayout tel = ViewBindings.findChildViewById(rootView, id);
            if (tel == null) {
                break missingId;
            }
            id = R.id.secondTel;
            TextInputLayout secondTel = ViewBindings.findChildViewById(rootView, id);
            if (secondTel == null) {
                break missingId;
            }
            id = R.id.mobile;
            TextInputLayout mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }
            id = R.id.fax;
            TextInputLayout fax = ViewBindings.findChildViewById(rootView, id);
            if (fax == null) {
                break missingId;
            }
            id = R.id.email;
            TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.url;
            TextInputLayout url = ViewBindings.findChildViewById(rootView, id);
            if (url == null) {
                break missingId;
            }
            id = R.id.address;
            View addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            ManualInputAddressBinding address = ManualInputAddressBinding.bind(addressView);
            id = R.id.exchangeDate;
            TextInputLayout exchangeDate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeDate == null) {
                break missingId;
            }
            id = R.id.publicSwitch;
            // The switches are looked up as SwitchCompat. A view with this id but of another type
            // fails with ClassCastException at the assignment, instead of the missing-view
            // exception.
            SwitchCompat publicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (publicSwitch == null) {
                break missingId;
            }
            id = R.id.privateSwitch;
            SwitchCompat privateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (privateSwitch == null) {
                break missingId;
            }
            return new ManualInputTelvaViaInputBinding((LinearLayout) rootView, companyName, departmentAndTitle, nameRow, tel, secondTel, mobile, fax, email, url, address, exchangeDate, publicSwitch, privateSwitch);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
