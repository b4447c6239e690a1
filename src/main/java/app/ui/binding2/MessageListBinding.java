/*
 * Declares the typed views of a message list screen together with the ItemState variable that
 * decides which of those views is visible. A generated subclass implements setItem and turns the
 * state into visibility changes. mItem stays null until setItem is first called.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import notificationsetting.ItemState;

public abstract class MessageListBinding extends ViewDataBinding {
    /**
     * The last state passed to setItem, which the subclass reads when bindings execute.
     */
    public ItemState mItem;
    public final MessageView messageView;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final MessageView emptyMessageView;

    /**
     * The implementation must store the state and schedule a rebind so that the views follow it.
     */
    public abstract void setItem(ItemState itemState);

    public MessageListBinding(DataBindingComponent _bindingComponent, View _root, MessageView messageView2, TextView titleText2, ConstraintLayout contentLayout2, ProgressBar progressBar2, EpoxyRecyclerView recyclerView2, Toolbar toolbar2, MessageView emptyMessageView2) {
        // No observable fields are tracked, so a change inside an ItemState only reaches the views
        // when setItem is called again.
        super(_bindingComponent, _root, 0);
        this.messageView = messageView2;
        this.titleText = titleText2;
        this.contentLayout = contentLayout2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
        this.emptyMessageView = emptyMessageView2;
    }
}
