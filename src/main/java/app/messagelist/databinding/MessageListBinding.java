/*
 * Abstract base for a list screen binding that stores a recycler, a toolbar and two message views
 * as final fields. It keeps the current ObraRelEvent in a mutable state field that subclasses fill
 * through setState. The constructor declares no observable fields to ViewDataBinding.
 */
package app.messagelist.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.obrarel.ObraRelEvent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final EpoxyRecyclerView recyclerView;

    public final MessageView emptyView;

    public final Toolbar toolbar;

    public final MessageView errorView;

    /**
     * Public and not final; writing it directly skips the dirty-bit marking and rebind request
     * that MessageListBindingImpl.setState performs.
     */
    public ObraRelEvent state;

    static {
        DEFAULT_VALUE = 0;
    }

    // データバインディングは
    // 下記のプロパティにセットされたデータをもとに生成される
    public abstract void setState(ObraRelEvent obraRelEvent);

    /**
     * The first MessageView argument becomes errorView and the second becomes emptyView, which is
     * the reverse of the field order.
     */
    public MessageListBinding(View view, Toolbar toolbar, EpoxyRecyclerView epoxyRecyclerView, MessageView messageView, MessageView messageView2, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = epoxyRecyclerView;
        this.emptyView = messageView2;
        this.toolbar = toolbar;
        this.errorView = messageView;
    }


}
