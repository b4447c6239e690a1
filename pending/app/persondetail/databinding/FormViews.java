package app.persondetail.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * Plain holder of form views with no binding logic.
 */
public final class FormViews {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout buttonRow;
    public final TextInputEditText nameInput;
    public final MessageView messageView;
    public final TextInputEditText emailInput;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final ImageView closeIcon;
    public final ImageView clearIcon;
    public final TextInputEditText memoInput;

    /**
     * The root is accepted but not stored. Three TextInputEditText and four ImageView parameters
     * share types, so argument order alone decides which field gets which view.
     */
    public FormViews(ConstraintLayout root, ImageView leftIcon, ImageView rightIcon, LinearLayout buttonRow, TextInputEditText nameInput, MessageView messageView, TextInputEditText emailInput, ProgressBar progressBar, Toolbar toolbar, ImageView closeIcon, ImageView clearIcon, TextInputEditText memoInput) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonRow = buttonRow;
        this.nameInput = nameInput;
        this.messageView = messageView;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.closeIcon = closeIcon;
        this.clearIcon = clearIcon;
        this.memoInput = memoInput;
    }
}
