/*
 * Binds the manual address input block, made up of five text input layouts for postal code,
 * prefecture, city, street and building. The inflate methods build the view tree and hand it to
 * bind, which looks each field up by id in that order. The first one missing stops the lookup with
 * an exception naming its id.
 */
package app.persondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/manual_input_address.
 */
public final class ManualInputAddressBinding implements ViewBinding {
    /**
     * This field is private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout postalCode;

    @NonNull
    public final TextInputLayout prefecture;

    @NonNull
    public final TextInputLayout city;

    @NonNull
    public final TextInputLayout street;

    @NonNull
    public final TextInputLayout building;

    private ManualInputAddressBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout postalCode, @NonNull TextInputLayout prefecture, @NonNull TextInputLayout city, @NonNull TextInputLayout street, @NonNull TextInputLayout building) {
        this.rootView = rootView;
        this.postalCode = postalCode;
        this.prefecture = prefecture;
        this.city = city;
        this.street = street;
        this.building = building;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and attached manually below, so bind
        // searches the layout's own root rather than the parent that an attaching inflate would
        // return.
        View root = inflater.inflate(R.layout.manual_input_address, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInputAddressBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the message after the block names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. The block ends
        // normally only by returning, after all five fields are found.
        missingId: {
            id = R.id.postalCode;
            // findChildViewById returns the view typed to the variable, so a view with this id
            // must be a TextInputLayout in the layout.
            TextInputLayout postalCode = ViewBindings.findChildViewById(rootView, id);
            if (postalCode == null) {
                break missingId;
            }
            id = R.id.prefecture;
            TextInputLayout prefecture = ViewBindings.findChildViewById(rootView, id);
            if (prefecture == null) {
                break missingId;
            }
            id = R.id.city;
            TextInputLayout city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.street;
            TextInputLayout street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }
            id = R.id.building;
            TextInputLayout building = ViewBindings.findChildViewById(rootView, id);
            if (building == null) {
                break missingId;
            }
            // The cast requires manual_input_address's root to be a LinearLayout; any other root
            // type throws ClassCastException.
            return new ManualInputAddressBinding((LinearLayout) rootView, postalCode, prefecture, city, street, building);
        }
        // getResourceName gives the full "package:id/name" form. For example, a layout without a
        // building field reports that field's id, because the four lookups before it succeeded.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
