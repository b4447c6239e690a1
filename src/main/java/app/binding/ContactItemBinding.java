/*
 * Abstract binding for a contact list item that holds the item's twelve views, from the type label
 * and icon to the like and message thread counters, and declares no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContactItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView attachmentIcon;
    public final TextView contactCaptionText;
    public final TextView dateText;
    public final ConstraintLayout likeArea;
    public final TextView likeCountText;
    public final ConstraintLayout messageThreadArea;
    public final TextView messageThreadCountText;
    public final TextView ownerText;
    public final ImageView ownerIcon;
    public final Space spaceBetweenCounts;
    public final TextView typeText;
    public final ImageView typeIcon;

    /**
     * Parameters map to fields by position, not by name. The TextViews in order become typeText,
     * dateText, contactCaptionText, ownerText, likeCountText and messageThreadCountText. The
     * ImageViews in order become typeIcon, attachmentIcon and ownerIcon, and the two
     * ConstraintLayouts become likeArea and messageThreadArea.
     */
    public ContactItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, ImageView imageView3, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6, Space space) {
        super(dataBindingComponent, view, 0);
        this.typeText = textView;
        this.typeIcon = imageView;
        this.dateText = textView2;
        this.contactCaptionText = textView3;
        this.attachmentIcon = imageView2;
        this.ownerText = textView4;
        this.ownerIcon = imageView3;
        this.likeArea = constraintLayout;
        this.likeCountText = textView5;
        this.messageThreadArea = constraintLayout2;
        this.messageThreadCountText = textView6;
        this.spaceBetweenCounts = space;
    }
}
