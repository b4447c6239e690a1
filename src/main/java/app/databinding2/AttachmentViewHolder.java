/*
 * This abstract base holds the four views of an attachment row and its current item.
 * AttachmentBinding fills the views from its bindings array and implements setItem() to store the
 * item, mark it dirty and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.attachment.ContactAttachmentsItemViewProperty;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentViewHolder extends ViewDataBinding {

    // views
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout frame;
    // variables
    @Nullable
    public ContactAttachmentsItemViewProperty mItem;


    /**
     * The caller must resolve every view before calling. They are stored as given, and 0 is passed
     * as the count of observable fields.
     */
    public AttachmentViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView label, @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull FrameLayout frame) {
        super(bindingComponent, root_, 0);
        this.label = label;
        this.icon = icon;
        this.progress = progress;
        this.frame = frame;
    }

    public abstract void setItem(@Nullable ContactAttachmentsItemViewProperty item);

}
