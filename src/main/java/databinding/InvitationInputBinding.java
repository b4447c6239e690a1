/*
 * Binds the invitation input fragment: a message text, a Material TextInputLayout for the mail
 * address, and a domain text. inflate inflates the layout detached, optionally attaches it, and
 * passes it to bind. bind resolves the three children in order through nested null checks. Because
 * id is updated before each lookup, the thrown NullPointerException names the first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

/**
 * View binding of layout/invitation_input_fragment.
 */
public final class InvitationInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextInputLayout mailTextInput;

    @NonNull
    public final TextView domainText;

    private InvitationInputBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull TextInputLayout mailTextInput, @NonNull TextView domainText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.mailTextInput = mailTextInput;
        this.domainText = domainText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitationInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns this layout's root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.invitation_input_fragment, parent, false);
        if (attachToParent) {
            // parent is not checked for null, so attaching with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitationInputBinding bind(@NonNull View rootView) {
        // Lookups run messageText, then mailTextInput, then domainText, and id always holds the id
        // being sought.
        int id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.mailTextInput;
            TextInputLayout mailTextInput = ViewBindings.findChildViewById(rootView, id);
            if (mailTextInput != null) {
                id = R.id.domainText;
                TextView domainText = ViewBindings.findChildViewById(rootView, id);
                if (domainText != null) {
                    // The root must be a LinearLayout or the cast throws.
                    return new InvitationInputBinding((LinearLayout) rootView, messageText, mailTextInput, domainText);
                }
            }
        }
        // Only reached after a failed lookup. For example, with mailTextInput missing the message
        // ends in mailTextInput's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
