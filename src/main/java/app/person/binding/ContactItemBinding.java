/*
 * Abstract data binding holder for a contact list row that exposes eleven views of the row as
 * final fields, each assigned once by the constructor; it declares no binding variables or
 * setters.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView contactCaptionText;

    @NonNull
    public final ImageView contactOwnerIconView;

    @NonNull
    public final TextView contactOwnerNameText;

    @NonNull
    public final TextView contactStartDateTimeText;

    @NonNull
    public final ImageView contactTypeIcon;

    @NonNull
    public final TextView contactTypeText;

    @NonNull
    public final ConstraintLayout likeArea;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ImageView hasAttachmentIcon;

    @NonNull
    public final ConstraintLayout messageThreadCountArea;

    @NonNull
    public final TextView messageThreadCountText;

    /**
     * Parameters run in a different order from the field declarations (type text, type icon, start
     * date time, caption, attachment icon, owner name, owner icon, like area, like count, thread
     * count area, thread count text); several share a type, so a swapped argument still compiles
     * and binds the wrong view.
     */
    public ContactItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, ImageView imageView3, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6) {
        // 0 is the number of local observable fields this binding tracks.
        super(dataBindingComponent, view, 0);
        this.contactTypeText = textView;
        this.contactTypeIcon = imageView;
        this.contactStartDateTimeText = textView2;
        this.contactCaptionText = textView3;
        this.hasAttachmentIcon = imageView2;
        this.contactOwnerNameText = textView4;
        this.contactOwnerIconView = imageView3;
        this.likeArea = constraintLayout;
        this.likeCount = textView5;
        this.messageThreadCountArea = constraintLayout2;
        this.messageThreadCountText = textView6;
    }
}
