/*
 * Exposes the eleven views of one contact row as public final fields, so the adapter can write to
 * each view directly. A concrete subclass looks the views up in the row's layout and hands them to
 * the protected constructor.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one contact row of a person's contact list. It has no binding variables: the
 * list adapter fills every view itself.
 */
public abstract class PersonDetailItemPersonContactBinding extends ViewDataBinding {

    @NonNull
    public final ImageView contactTypeIcon;

    @NonNull
    public final TextView contactTypeText;

    @NonNull
    public final TextView startDateTimeText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final ImageView contactOwnerIconView;

    @NonNull
    public final TextView contactOwnerNameText;

    /**
     * This is typed as a plain View rather than a TextView, so the layout may use any container
     * for the reaction block and code can only toggle or position it.
     */
    @NonNull
    public final View reactionArea;

    @NonNull
    public final TextView reactionCountText;

    @NonNull
    public final View messageThreadCountArea;

    @NonNull
    public final TextView messageThreadCountText;

    /**
     * Every view must already be resolved from root. The fields are final, so a row keeps the same
     * view objects for its whole life.
     */
    protected PersonDetailItemPersonContactBinding(DataBindingComponent bindingComponent, View root, ImageView contactTypeIcon, TextView contactTypeText, TextView startDateTimeText, TextView captionText, ImageView attachmentIcon, ImageView contactOwnerIconView, TextView contactOwnerNameText, View reactionArea, TextView reactionCountText, View messageThreadCountArea, TextView messageThreadCountText) {
        // The 0 tells ViewDataBinding that this binding observes no fields. That matches a binding
        // with no variables, so nothing here triggers a rebind on its own.
        super(bindingComponent, root, 0);
        this.contactTypeIcon = contactTypeIcon;
        this.contactTypeText = contactTypeText;
        this.startDateTimeText = startDateTimeText;
        this.captionText = captionText;
        this.attachmentIcon = attachmentIcon;
        this.contactOwnerIconView = contactOwnerIconView;
        this.contactOwnerNameText = contactOwnerNameText;
        this.reactionArea = reactionArea;
        this.reactionCountText = reactionCountText;
        this.messageThreadCountArea = messageThreadCountArea;
        this.messageThreadCountText = messageThreadCountText;
    }
}
