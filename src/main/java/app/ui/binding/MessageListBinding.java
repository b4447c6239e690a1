/*
 * Holds the views of a department list: two message views, an Epoxy list and a toolbar, together
 * with the current DepartmentListState. Subclasses implement setState to store it and schedule a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentListState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageListBinding extends ViewDataBinding {
    public static final int DEFAULT_DIRTY_FLAG = 0;
    public final EpoxyRecyclerView list;
    public final MessageView messageBottom;
    public final MessageView messageTop;
    public DepartmentListState state;
    public final Toolbar toolbar;

    /**
     * Unlike the sibling bindings, the view comes first and the DataBindingComponent last. The
     * first MessageView becomes messageTop and the second messageBottom.
     */
    public MessageListBinding(View view, Toolbar toolbar, EpoxyRecyclerView epoxyRecyclerView, MessageView messageView, MessageView messageView2, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.messageTop = messageView;
        this.list = epoxyRecyclerView;
        this.toolbar = toolbar;
        this.messageBottom = messageView2;
    }

    public abstract void setState(DepartmentListState departmentListState);
}
