/*
 * Holds direct references to the views of a screen with an app bar, a toolbar, a scroll view,
 * title and empty texts, a progress bar and three message views. It contains no binding logic.
 */
package app.persondetail.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class BindingViews {
    public final AppBarLayout appBar;
    public final TextView emptyText;
    public final MessageView errorMessageView;
    public final MessageView infoMessageView;
    public final MessageView messageView;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * rootView is accepted but not kept. Each other argument is stored in the field with the same
     * name, so callers must pass the views in exactly this order.
     */
    public BindingViews(ConstraintLayout rootView, AppBarLayout appBar, ScrollView scrollView, TextView titleText, MessageView messageView, MessageView errorMessageView, ProgressBar progressBar, Toolbar toolbar, TextView emptyText, MessageView infoMessageView) {
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageView = messageView;
        this.errorMessageView = errorMessageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.infoMessageView = infoMessageView;
    }
}
