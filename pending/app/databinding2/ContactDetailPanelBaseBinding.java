/*
 * Holds the view references of a contact detail panel layout: toolbar, scroll view, two Epoxy
 * lists, several Compose hosts, two balloons, message, text and progress views, plus the nested
 * header and footer bindings. The constructor stores each reference once, so these fields never
 * change after creation. expanded and selected are the only mutable state, and subclasses must
 * implement their setters to store the values and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class ContactDetailPanelBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Constant fixed at 0 by the static block below.
     */
    public static final int NONE;
    /**
     * Public non-final variables written through setExpanded and setSelected, not through the
     * constructor.
     */
    public boolean expanded;
    public boolean selected;
    /**
     * header and footer are the only fields here that are themselves bindings rather than plain
     * views.
     */
    public final AppealBindingBase header;
    public final ComposeView bottomCompose;
    public final Balloon helpBalloon;
    public final Balloon menuBalloon;
    public final FrameLayout bottomContainer;
    public final ComposeView actionCompose;
    public final ToggleBaseBinding footer;
    public final RelativeLayout footerLayout;
    public final EpoxyRecyclerView commentRecyclerView;
    public final LinearLayout actionRow;
    public final ComposeView contentCompose;
    public final TextView countText;
    public final MessageView emptyMessage;
    public final FrameLayout overlayContainer;
    public final ComposeView shareCompose;
    public final ComposeView moreCompose;
    public final ScrollView scrollView;
    public final ComposeView reactionCompose;
    public final ComposeView replyCompose;
    public final TextView statusText;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout sideLayout;
    public final ProgressBar loadingBar;
    public final EpoxyRecyclerView listRecyclerView;
    public final Toolbar toolbar;
    public final ComposeView titleCompose;

    static {
        NONE = 0;
    }

    /**
     * Implementations are expected to store the flag and mark the binding dirty so the next
     * executeBindings pass applies it.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);

    public ContactDetailPanelBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppealBindingBase header, ComposeView bottomCompose, Balloon helpBalloon, Balloon menuBalloon, FrameLayout bottomContainer, ComposeView actionCompose, ToggleBaseBinding footer, RelativeLayout footerLayout, EpoxyRecyclerView commentRecyclerView, LinearLayout actionRow, ComposeView contentCompose, TextView countText, MessageView emptyMessage, FrameLayout overlayContainer, ComposeView shareCompose, ComposeView moreCompose, ScrollView scrollView, ComposeView reactionCompose, ComposeView replyCompose, TextView statusText, ConstraintLayout bodyLayout, ConstraintLayout sideLayout, ProgressBar loadingBar, EpoxyRecyclerView listRecyclerView, Toolbar toolbar, ComposeView titleCompose) {
        // 2 is the count of observed local fields handed to ViewDataBinding, which sizes its
        // listener slots.
        super(dataBindingComponent, view, 2);
        this.header = header;
        this.bottomCompose = bottomCompose;
        this.helpBalloon = helpBalloon;
        this.menuBalloon = menuBalloon;
        this.bottomContainer = bottomContainer;
        this.actionCompose = actionCompose;
        this.footer = footer;
        this.footerLayout = footerLayout;
        this.commentRecyclerView = commentRecyclerView;
        this.actionRow = actionRow;
        this.contentCompose = contentCompose;
        this.countText = countText;
        this.emptyMessage = emptyMessage;
        this.overlayContainer = overlayContainer;
        this.shareCompose = shareCompose;
        this.moreCompose = moreCompose;
        this.scrollView = scrollView;
        this.reactionCompose = reactionCompose;
        this.replyCompose = replyCompose;
        this.statusText = statusText;
        this.bodyLayout = bodyLayout;
        this.sideLayout = sideLayout;
        this.loadingBar = loadingBar;
        this.listRecyclerView = listRecyclerView;
        this.toolbar = toolbar;
        this.titleCompose = titleCompose;
    }
}
