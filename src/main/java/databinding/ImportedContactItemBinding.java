/*
 * Binds a row of imported contacts in the invitation import list: a checkbox with the contact's
 * name and email. inflate inflates the row detached, attaches it on request, and delegates to
 * bind. bind looks the three children up through nested null checks, setting id before each
 * lookup. The NullPointerException it throws therefore names the first view that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;

/**
 * View binding of layout/invitation_import_item_imported_contact.
 */
public final class ImportedContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    private ImportedContactItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
            @NonNull TextView nameText, @NonNull TextView emailText) {
        this.rootView = rootView;
        this.check = check;
        this.nameText = nameText;
        this.emailText = emailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportedContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invitation_import_item_imported_contact, parent, false);
        if (attachToParent) {
            // No null check guards parent, so attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportedContactItemBinding bind(@NonNull View rootView) {
        // Worked case: if check and nameText are found but emailText is not, id holds
        // R.id.emailText when control leaves the nested ifs, and the message names emailText.
        int id = R.id.check;
        CheckBox check = ViewBindings.findChildViewById(rootView, id);
        if (check != null) {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.emailText;
                TextView emailText = ViewBindings.findChildViewById(rootView, id);
                if (emailText != null) {
                    // The root must be a LinearLayout or this cast throws a ClassCastException.
                    return new ImportedContactItemBinding((LinearLayout) rootView, check, nameText, emailText);
                }
            }
        }
        // Reached only when a lookup returned null; id is the resource that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
