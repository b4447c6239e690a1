package app.persondetail.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * Plain holder of the account setting screen's views (activity_account_setting), with no binding
 * logic.
 */
public final class FormViews {
    public final ImageView changeUserBackgroundButton;
    public final ImageView changeUserIconButton;
    public final LinearLayout content;
    public final TextInputEditText emailInput;
    public final MessageView messageView;
    public final TextInputEditText passwordInput;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final ImageView userBackgroundImageView;
    public final ImageView userIconImageView;
    public final TextInputEditText userNameInput;

    /**
     * The root is accepted but not stored. Three TextInputEditText and four ImageView parameters
     * share types, so argument order alone decides which field gets which view (the account
     * setting screen's order).
     */
    public FormViews(ConstraintLayout root, ImageView changeUserBackgroundButton, ImageView changeUserIconButton, LinearLayout content, TextInputEditText emailInput, MessageView messageView, TextInputEditText passwordInput, ProgressBar progressBar, Toolbar toolbar, ImageView userBackgroundImageView, ImageView userIconImageView, TextInputEditText userNameInput) {
        this.changeUserBackgroundButton = changeUserBackgroundButton;
        this.changeUserIconButton = changeUserIconButton;
        this.content = content;
        this.emailInput = emailInput;
        this.messageView = messageView;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.userBackgroundImageView = userBackgroundImageView;
        this.userIconImageView = userIconImageView;
        this.userNameInput = userNameInput;
    }
}
