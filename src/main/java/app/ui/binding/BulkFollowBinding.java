package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentFollowState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields are final and set once. The state field stays null until setState is called.
 */
public abstract class BulkFollowBinding extends ViewDataBinding {
    public static final int DEFAULT_DIRTY_FLAG = 0;
    public final LinearLayout buttonBar;
    public final Button bulkFollowButton;
    public final Button bulkUnfollowButton;
    public final MessageView emptyMessage;
    public final MessageView errorMessage;
    public final EpoxyRecyclerView list;
    public final ConstraintLayout rootLayout;
    public DepartmentFollowState state;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, and the subclass passes views in exactly this
     * order. A LinearLayout goes to buttonBar and the two Buttons to bulkFollowButton and
     * bulkUnfollowButton, so keep both lists in step.
     */
    public BulkFollowBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ConstraintLayout constraintLayout, Button button, Button button2, EpoxyRecyclerView epoxyRecyclerView, MessageView messageView, Toolbar toolbar, MessageView messageView2) {
        super(dataBindingComponent, view, 0);
        this.buttonBar = linearLayout;
        this.rootLayout = constraintLayout;
        this.bulkFollowButton = button;
        this.bulkUnfollowButton = button2;
        this.list = epoxyRecyclerView;
        this.emptyMessage = messageView;
        this.toolbar = toolbar;
        this.errorMessage = messageView2;
    }

    public abstract void setState(DepartmentFollowState departmentFollowState);
}
