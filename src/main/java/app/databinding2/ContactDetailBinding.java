/*
 * Abstract base for a contact message row binding. It holds the bound ContactMessageViewProperty
 * and final references to the row's layouts, texts and icons. Thirteen views come from constructor
 * arguments. mentionedBizCardsContainer is instead looked up in the root view by id, so it is null
 * if the layout lacks that id. Subclasses implement setContactMessage() and the binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contact.view.ContactMessageViewProperty;
import com.welrerio.R;

public abstract class ContactDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter and read during the binding pass; it may be null.
     */
    public ContactMessageViewProperty contactMessage;

    public final ConstraintLayout contentLayout;
    public final TextView nameText;
    public final ConstraintLayout commentContainer;
    public final TextView commentText;
    public final LinearLayout reactionLayout;
    public final TextView dateText;
    public final TextView companyText;
    public final TextView mentionText;
    public final TextView reactionCountText;
    public final LinearLayout mentionedLayout;
    public final ImageView userIcon;
    public final ImageView telvaViaIcon;
    public final TextView emptyText;
    /** The container the row fills with one view per business card the message mentions. */
    public final LinearLayout mentionedBizCardsContainer;

    public ContactDetailBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView7) {
        super(dataBindingComponent, view, 0);
        this.contentLayout = constraintLayout;
        this.nameText = textView;
        this.commentContainer = constraintLayout2;
        this.commentText = textView2;
        this.reactionLayout = linearLayout;
        this.dateText = textView3;
        this.companyText = textView4;
        this.mentionText = textView5;
        this.reactionCountText = textView6;
        this.mentionedLayout = linearLayout2;
        this.userIcon = imageView;
        this.telvaViaIcon = imageView2;
        this.emptyText = textView7;
        this.mentionedBizCardsContainer = view.findViewById(R.id.mentionedBizCardsContainer);
    }

    /**
     * The implementation in ContactMessageBinding stores the value, sets dirty bit 1, notifies id
     * 123 and requests a rebind.
     */
    public abstract void setContactMessage(ContactMessageViewProperty contactMessageViewProperty);
}
