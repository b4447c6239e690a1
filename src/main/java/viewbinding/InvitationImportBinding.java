/*
 * Gives typed access to the invitation import screen: the select-all row and its check box, the
 * selection bar with its count text, the list, and the empty-state message. inflate creates the
 * layout and passes it to bind. bind looks up the six views in a fixed order and builds the
 * binding only when every one of them is present.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * View binding of layout/invitation_import_fragment.
 */
public final class InvitationImportBinding implements ViewBinding {
    /**
     * bind casts the layout's root to this type, so the root of invitation_import_fragment must be
     * a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allCheckContainer;

    @NonNull
    public final CheckBox allCheck;

    @NonNull
    public final LinearLayout selectionBar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MessageView emptyView;

    private InvitationImportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCheckContainer,
            @NonNull CheckBox allCheck, @NonNull LinearLayout selectionBar, @NonNull TextView countText,
            @NonNull RecyclerView recyclerView, @NonNull MessageView emptyView) {
        this.rootView = rootView;
        this.allCheckContainer = allCheckContainer;
        this.allCheck = allCheck;
        this.selectionBar = selectionBar;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null; addView is called on it directly.
     */
    @NonNull
    public static InvitationImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invitation_import_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If a lookup fails, the lookups stop there. The exception names that view, because id still
     * holds the id that was last tried.
     */
    @NonNull
    public static InvitationImportBinding bind(@NonNull View rootView) {
        // For example, if countText is missing, id is left at R.id.countText and the message names
        // countText, even when later views are also missing.
        int id = R.id.allCheckContainer;
        LinearLayout allCheckContainer = ViewBindings.findChildViewById(rootView, id);
        if (allCheckContainer != null) {
            id = R.id.allCheck;
            CheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
            if (allCheck != null) {
                id = R.id.selectionBar;
                LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
                if (selectionBar != null) {
                    id = R.id.countText;
                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                    if (countText != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.emptyView;
                            MessageView emptyView = ViewBindings.findChildViewById(rootView, id);
                            if (emptyView != null) {
                                // Throws ClassCastException instead if the root is not a
                                // LinearLayout.
                                return new InvitationImportBinding((LinearLayout) rootView, allCheckContainer, allCheck,
                                        selectionBar, countText, recyclerView, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
