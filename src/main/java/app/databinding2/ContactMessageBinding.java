/*
 * Binds one ContactMessageViewProperty to a message row. setContactMessage() stores the property
 * and sets bit 1, and invalidateAll() sets bit 2. executeBindings() takes and clears the bits; if
 * either is set, it reads every value from the property, falling back to null or false when the
 * property is null. It then writes all of them to the views in one block, so there is no partial
 * update: any dirty bit refreshes every bound view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;
import com.welrerio.domain.entity.ContactMessageUser;

import app.contact.view.ContactMessageViewProperty;
import app.toolbar.ViewExtensions;

public final class ContactMessageBinding extends ContactDetailBinding {

    /**
     * Four view ids with indices 9 to 12. The views passed to the constructor do not appear here.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.userIcon, 9);
        sparseIntArray.put(R.id.comment, 10);
        sparseIntArray.put(R.id.mentionedBizCardsContainer, 11);
        sparseIntArray.put(R.id.reactionCountArea, 12);
    }

    public ContactMessageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView7) {
        super(dataBindingComponent, view, constraintLayout, textView, constraintLayout2, textView2, linearLayout, textView3, textView4, textView5, textView6, linearLayout2, imageView, imageView2, textView7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit. Mask 3 in executeBindings() covers it together with
            // the property bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 123 is the only variable id this binding accepts, and it is the id setContactMessage()
        // passes to notifyPropertyChanged(). Any other id returns false, and a value of another
        // type throws ClassCastException.
        if (123 == variableId) {
            setContactMessage((ContactMessageViewProperty) value);
            return true;
        }
        return false;
    }

    @Override
    public void setContactMessage(ContactMessageViewProperty contactMessageViewProperty) {
        // Stored before the bit is set, so the next pass reads the new property. Null is accepted
        // and takes the fallback path in executeBindings().
        this.contactMessage = contactMessageViewProperty;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String comment;
        boolean isMentioned;
        boolean isEdit;
        boolean isCommentVisible;
        String userName;
        String postedAt;
        boolean isDeleted;
        boolean isReactionVisible;
        String reactionCount;
        int mentionedTextColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactMessageViewProperty contactMessageViewProperty = this.contactMessage;
        // Mask 3 covers bit 1 (property set) and bit 2 (full refresh). When neither bit is set,
        // the else branch leaves every value at its default and the write block below is skipped
        // as well.
        if ((dirtyFlags & 3) != 0) {
            ContactMessageUser user;
            // A null property gives null texts and false flags. The texts are then set to null,
            // and every setVisible() and setEnabled() call receives false.
            if (contactMessageViewProperty != null) {
                comment = contactMessageViewProperty.getCommentText();
                isMentioned = contactMessageViewProperty.isMentionedUsersVisible();
                isEdit = contactMessageViewProperty.isEdited();
                reactionCount = contactMessageViewProperty.getReactionCountText();
                isCommentVisible = contactMessageViewProperty.isCommentVisible();
                user = contactMessageViewProperty.getAuthor();
                isReactionVisible = contactMessageViewProperty.isReactionCountVisible();
                postedAt = contactMessageViewProperty.getPostedTimestamp();
                isDeleted = contactMessageViewProperty.isDeleted();
            } else {
                comment = null;
                reactionCount = null;
                user = null;
                isEdit = false;
                isMentioned = false;
                isCommentVisible = false;
                isReactionVisible = false;
                isDeleted = false;
                postedAt = null;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isMentioned ? 8 : 4;
            }
            // Example: a mentioned message gets blue_action, and any other message, including a
            // null property, gets gray_757575. The color is resolved against mentionText.
            mentionedTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mentionText, isMentioned ? R.color.blue_action : R.color.gray_757575);
            // The author may be null, and then the name passed to the view is null too.
            userName = user != null ? user.getName() : null;
        } else {
            comment = null;
            isCommentVisible = false;
            mentionedTextColor = 0;
            isEdit = false;
            userName = null;
            postedAt = null;
            isDeleted = false;
            isReactionVisible = false;
            reactionCount = null;
        }
        // Same mask as the read block above, so views are written only on passes where the values
        // were read.
        if ((dirtyFlags & 3) != 0) {
            // The value-to-view mapping is fixed here: comment text to nameText, timestamp to
            // companyText, reaction count to reactionCountText and author name to emptyText.
            // isDeleted drives the visibility of both reactionCountText and userIcon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, comment);
            ViewExtensions.setVisible(this.commentText, isCommentVisible);
            ViewExtensions.setVisible(this.dateText, isReactionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, postedAt);
            // isEdit enables or disables mentionText, and the color chosen above is applied to the
            // same view.
            this.mentionText.setEnabled(isEdit);
            this.mentionText.setTextColor(mentionedTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reactionCountText, reactionCount);
            ViewExtensions.setVisible(this.reactionCountText, isDeleted);
            ViewExtensions.setVisible(this.userIcon, isDeleted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll() until the next pass clears the bits.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
