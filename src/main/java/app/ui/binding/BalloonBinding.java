/*
 * Holds the views of a colleagues list screen with a balloon: three message views, a progress bar,
 * an Epoxy list and a toolbar, all fixed at construction, plus the current ColleaguesListState.
 * Subclasses implement setState to store the state and schedule the rebind that decides which of
 * those views is shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.ColleaguesListState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BalloonBinding extends ViewDataBinding {
    public final Balloon balloon;
    public final EpoxyRecyclerView list;
    public final MessageView messageBottom;
    public final MessageView messageMiddle;
    public final MessageView messageTop;
    public final ProgressBar progressBar;
    public ColleaguesListState state;
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order: the first MessageView becomes messageTop,
     * the second messageMiddle and the third messageBottom.
     */
    public BalloonBinding(DataBindingComponent dataBindingComponent, View view, MessageView messageView, Balloon balloon, MessageView messageView2, MessageView messageView3, ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.messageTop = messageView;
        this.balloon = balloon;
        this.messageMiddle = messageView2;
        this.messageBottom = messageView3;
        this.progressBar = progressBar;
        this.list = epoxyRecyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setState(ColleaguesListState colleaguesListState);

    /** The following count; the Impl's layout binds no expression to it, so it is only held. */
    public String followingCount;

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }
}
