/*
 * Abstract binding for the home screen layout that holds nine view references as final public
 * fields, each filled once by the constructor. It observes no fields: the static bindingIndex,
 * fixed at 0 in the static block, is what ViewDataBinding receives as its local field count.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.feature.main.home.HomeSwipeRefreshLayout;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardView;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public static final int bindingIndex;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout emptyContainer;
    public final MessageView errorMessageView;
    public final MessageView maintenanceErrorMessageView;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final Button registerTelvaViaButton;
    public final HomeSwipeRefreshLayout swipeRefreshLayout;
    public final HomeVirtualCardView virtualCardView;

    static {
        bindingIndex = 0;
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout contentContainer, ConstraintLayout emptyContainer, MessageView errorMessageView, MessageView maintenanceErrorMessageView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, Button registerTelvaViaButton, HomeSwipeRefreshLayout swipeRefreshLayout, HomeVirtualCardView virtualCardView) {
        // ViewDataBinding takes the third argument as the number of observable local fields; with
        // 0 it allocates no field listeners, so no change ever reaches onFieldChange.
        super(bindingComponent, root, bindingIndex);
        // Views are stored as given with no null check; a missing view shows up only when a caller
        // dereferences the field.
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.errorMessageView = errorMessageView;
        this.maintenanceErrorMessageView = maintenanceErrorMessageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.registerTelvaViaButton = registerTelvaViaButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.virtualCardView = virtualCardView;
    }
}
