/*
 * Declares the view references of a comment section layout, the included comment input form
 * binding and a CommentState variable. The constructor stores every view once. Subclasses
 * implement setState, and the views follow the state on the next executeBindings pass. A few
 * getters expose views under layout-level names, and isLoading and setLoading work on the progress
 * bar directly instead of going through the state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;
import js.CommentState;

public abstract class CommentSectionBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Null until setState is first called. CommentSectionBinding treats null as matching no state,
     * so all five state views are hidden on the next rebind.
     */
    public CommentState state;
    public final FrameLayout contentContainer;
    public final ConstraintLayout contentLayout;
    /**
     * A nested binding. Its changes come back through the subclass's onFieldChange as local field
     * 0.
     */
    public final MessageInputBindingBase includedCommentForm;
    public final ConstraintLayout commentInputLayout;
    public final EpoxyRecyclerView contentRecyclerView;
    /**
     * Typed as a plain View because only its visibility and position matter to this binding.
     */
    public final View countButtonDivider;
    public final ComposeView dialog;
    public final MessageView errorMessage;
    public final ConstraintLayout messageThreadCountArea;
    public final TextView messageThreadCountText;
    public final MessageView noticeMessage;
    public final ProgressBar progressBar;
    public final ConstraintLayout reactionAndMessageThreadCountArea;
    public final ConstraintLayout reactionArea;
    public final ConstraintLayout reactionButtonArea;
    public final ImageView reactionButtonIcon;
    public final TextView reactionButtonText;
    public final ConstraintLayout reactionCountArea;
    public final TextView reactionCountText;
    public final Toolbar toolbar;
    public final MessageView emptyMessage;

    public CommentSectionBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout contentContainer, ConstraintLayout contentLayout, MessageInputBindingBase includedCommentForm, ConstraintLayout commentInputLayout, EpoxyRecyclerView contentRecyclerView, View countButtonDivider, ComposeView dialog, MessageView errorMessage, ConstraintLayout messageThreadCountArea, TextView messageThreadCountText, MessageView noticeMessage, ProgressBar progressBar, ConstraintLayout reactionAndMessageThreadCountArea, ConstraintLayout reactionArea, ConstraintLayout reactionButtonArea, ImageView reactionButtonIcon, TextView reactionButtonText, ConstraintLayout reactionCountArea, TextView reactionCountText, Toolbar toolbar, MessageView emptyMessage) {
        // 1 matches the single observed local field id, 0 (the included comment form), that
        // CommentSectionBinding.onFieldChange() handles.
        super(dataBindingComponent, view, 1);
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.includedCommentForm = includedCommentForm;
        this.commentInputLayout = commentInputLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.countButtonDivider = countButtonDivider;
        this.dialog = dialog;
        this.errorMessage = errorMessage;
        this.messageThreadCountArea = messageThreadCountArea;
        this.messageThreadCountText = messageThreadCountText;
        this.noticeMessage = noticeMessage;
        this.progressBar = progressBar;
        this.reactionAndMessageThreadCountArea = reactionAndMessageThreadCountArea;
        this.reactionArea = reactionArea;
        this.reactionButtonArea = reactionButtonArea;
        this.reactionButtonIcon = reactionButtonIcon;
        this.reactionButtonText = reactionButtonText;
        this.reactionCountArea = reactionCountArea;
        this.reactionCountText = reactionCountText;
        this.toolbar = toolbar;
        this.emptyMessage = emptyMessage;
    }

    /** The layout's commentArea (held as contentLayout): tapping it opens the comment form. */
    public ConstraintLayout getCommentArea() {
        // contentLayout is the field that holds the commentArea view, so this getter and the field
        // return the same object.
        return contentLayout;
    }

    /** The message thread count area, which the screen enables once a message is posted. */
    public ConstraintLayout getMessageThreadArea() {
        return messageThreadCountArea;
    }

    /** The dialog's ComposeView, where the thread list's dialogs are drawn. */
    public ComposeView getComposeView() {
        return dialog;
    }

    /** Whether the progress bar shows, as the screen sets it while it deletes or downloads. */
    public boolean isLoading() {
        // Reads the live view rather than the state, so both INVISIBLE and GONE count as not
        // loading.
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void setLoading(boolean loading) {
        // GONE removes the bar from layout as well as hiding it. A later setState rebind in
        // CommentSectionBinding passes progressBar to ViewExtensions.setVisible again, so a direct
        // call here may not outlast the next state change.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Implementations store the state and set a dirty bit. The views only change on the next executeBindings()
     * pass.
     */
    public abstract void setState(CommentState commentState);
}
