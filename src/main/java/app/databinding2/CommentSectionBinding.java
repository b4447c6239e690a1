/*
 * Binds a CommentState to the visibility of five views: the comment input layout, the error,
 * notice and empty messages, and the progress bar. setState stores the state, sets dirty bit 2 and
 * requests a rebind. executeBindings then reads and clears the flags under a lock, works out which
 * state subclass is present and toggles the views, and it always forwards to the included comment
 * form. Bit 1 comes from the form through onFieldChange and bit 4 from invalidateAll, and only
 * bits 2 and 4 change visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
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
import app.toolbar.ViewExtensions;

public final class CommentSectionBinding extends CommentSectionBaseBinding {
    /**
     * Describes the one included layout, the comment input form, so the base class can inflate it
     * into its slot.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps layout ids to binding slot indexes. These views are only looked up and never written by
     * executeBindings.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public CommentSectionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, MessageInputBindingBase messageInputBindingBase, ConstraintLayout constraintLayout2, EpoxyRecyclerView epoxyRecyclerView, View view2, ComposeView composeView, MessageView messageView, ConstraintLayout constraintLayout3, TextView textView, MessageView messageView2, ProgressBar progressBar, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout7, TextView textView3, Toolbar toolbar, MessageView messageView3) {
        super(dataBindingComponent, view, frameLayout, constraintLayout, messageInputBindingBase, constraintLayout2, epoxyRecyclerView, view2, composeView, messageView, constraintLayout3, textView, messageView2, progressBar, constraintLayout4, constraintLayout5, constraintLayout6, imageView, textView2, constraintLayout7, textView3, toolbar, messageView3);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 112 is the state variable's id and matches the id passed to notifyPropertyChanged in
        // setState. Any other id returns false so callers know it was not handled.
        if (112 == variableId) {
            setState((CommentState) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    static {
        int toolbarId = com.welrerio.R.id.toolbar;
        // 26 slots cover indexes 0 to 25, the highest index used in VIEW_IDS below.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        INCLUDES = includedLayouts;
        // The view at index 6 holds the include, and the included form binding takes slot 7.
        includedLayouts.setIncludes(6, new String[]{"contact_detail_view_comment_input_form"}, new int[]{7}, new int[]{com.welrerio.R.layout.contact_detail_view_comment_input_form});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(toolbarId, 8);
        sparseIntArray.put(com.welrerio.R.id.contentEpoxyRecyclerView, 9);
        sparseIntArray.put(com.welrerio.R.id.reactionArea, 10);
        sparseIntArray.put(com.welrerio.R.id.reactionAndMessageThreadCountArea, 11);
        sparseIntArray.put(com.welrerio.R.id.reactionCountArea, 12);
        sparseIntArray.put(com.welrerio.R.id.reactionCountIcon, 13);
        sparseIntArray.put(com.welrerio.R.id.reactionCountText, 14);
        sparseIntArray.put(com.welrerio.R.id.messageThreadCountArea, 15);
        sparseIntArray.put(com.welrerio.R.id.messageThreadCountIcon, 16);
        sparseIntArray.put(com.welrerio.R.id.messageThreadCountText, 17);
        sparseIntArray.put(com.welrerio.R.id.countButtonDivider, 18);
        sparseIntArray.put(com.welrerio.R.id.reactionButtonArea, 19);
        sparseIntArray.put(com.welrerio.R.id.reactionButtonIcon, 20);
        sparseIntArray.put(com.welrerio.R.id.reactionButtonText, 21);
        sparseIntArray.put(com.welrerio.R.id.commentArea, 22);
        sparseIntArray.put(com.welrerio.R.id.commentButtonIcon, 23);
        sparseIntArray.put(com.welrerio.R.id.commentButtonText, 24);
        sparseIntArray.put(com.welrerio.R.id.dialog, 25);
    }

    @Override
    public void executeBindings() {
        long dirty;
        boolean isLoading;
        boolean isSuccess;
        boolean isEmpty;
        boolean isNotice;
        boolean isError;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentState commentState = this.state;
        // Mask 6 keeps bit 2 (setState) and bit 4 (invalidateAll()). Bit 1 from the comment form is dropped.
        // For example, dirty 1 gives 0 and visibility is left alone, while dirty 5 gives 4.
        long stateChanged = dirty & 6;
        // Each flag is only computed when a state-related bit is set. Otherwise they stay false
        // and are not applied.
        if (stateChanged != 0) {
            isLoading = commentState instanceof CommentState.LoadingState;
            isSuccess = commentState instanceof CommentState.SuccessState;
            isEmpty = commentState instanceof CommentState.EmptyState;
            isNotice = commentState instanceof CommentState.NoticeState;
            isError = commentState instanceof CommentState.ErrorState;
        } else {
            isLoading = false;
            isSuccess = false;
            isEmpty = false;
            isError = false;
            isNotice = false;
        }
        if (stateChanged != 0) {
            // Exactly one known subclass matches, so one of the five views shows. For example, an
            // ErrorState shows errorMessage and hides the other four, and a null state hides all
            // five.
            ViewExtensions.setVisible(this.commentInputLayout, isSuccess);
            ViewExtensions.setVisible(this.errorMessage, isError);
            ViewExtensions.setVisible(this.noticeMessage, isNotice);
            ViewExtensions.setVisible(this.progressBar, isLoading);
            ViewExtensions.setVisible(this.emptyMessage, isEmpty);
        }
        // Runs on every pass, even when dirty is 0, so changes in the form are still drawn.
        executeBindingsOn(this.includedCommentForm);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included form also counts, even when this binding's own
        // flags are clear.
        if (this.includedCommentForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full rebind. It is distinct from bit 1 (comment form) and bit 2
            // (state), and it lies inside mask 6 in executeBindings().
            this.dirtyFlags = 4L;
        }
        // Invalidates the included form as well, so its views are rebound in the same pass.
        this.includedCommentForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included comment form, is observed. Its fieldId 0 sets bit 1,
        // which hasPendingBindings() reports but executeBindings() ignores for visibility.
        if (localFieldId != 0) {
            return false;
        }
        MessageInputBindingBase commentForm = (MessageInputBindingBase) object;
        // Any other fieldId from the form is ignored and reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setState(CommentState commentState) {
        // The state is stored before the bit is set, so executeBindings sees the new value
        // whenever it sees bit 2.
        this.state = commentState;
        synchronized (this) {
            // Bit 2 schedules the visibility update in executeBindings().
            this.dirtyFlags |= 2;
        }
        // Tells observers of variable 112 that it changed, then schedules the rebind that applies
        // the bit.
        notifyPropertyChanged(112);
        requestRebind();
    }
}
