/*
 * Abstract binding for a message list item that holds sixteen views of the item layout and
 * declares no observable fields; MessageItemBindingImpl supplies the binding behavior.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MessageItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView attachmentIcon;
    public final Space bottomSpace;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final ConstraintLayout likeArea;
    public final TextView likeCountText;
    public final TextView likeLabel;
    public final ConstraintLayout messageThreadArea;
    public final TextView messageThreadCountLabel;
    public final TextView messageThreadCountText;
    public final TextView memoText;
    public final Space topSpace;
    public final TextView titleText;
    public final TextView typeText;
    public final ImageView typeIcon;
    public final ImageView userIcon;

    /**
     * Arguments map to fields by position. The three ConstraintLayouts become contentLayout,
     * likeArea and messageThreadArea. The TextViews in order become typeText, dateText,
     * likeCountText, likeLabel, messageThreadCountText, titleText, memoText and
     * messageThreadCountLabel. The ImageViews become typeIcon, attachmentIcon and userIcon, and
     * the two Spaces become topSpace and then bottomSpace.
     */
    public MessageItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout3, TextView textView5, Space space, Space space2, TextView textView6, TextView textView7, ImageView imageView2, ImageView imageView3, TextView textView8) {
        super(dataBindingComponent, view, 0);
        this.contentLayout = constraintLayout;
        this.typeText = textView;
        this.dateText = textView2;
        this.typeIcon = imageView;
        this.likeArea = constraintLayout2;
        this.likeCountText = textView3;
        this.likeLabel = textView4;
        this.messageThreadArea = constraintLayout3;
        this.messageThreadCountText = textView5;
        this.topSpace = space;
        this.bottomSpace = space2;
        this.titleText = textView6;
        this.memoText = textView7;
        this.attachmentIcon = imageView2;
        this.userIcon = imageView3;
        this.messageThreadCountLabel = textView8;
    }
}
