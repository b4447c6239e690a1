/*
 * Base binding for a list screen that keeps just the RecyclerView and Toolbar passed in, with no
 * variables and no observed fields; RecyclerToolbarListBindingImpl supplies the bookkeeping
 * methods.
 */
package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarListBinding extends ViewDataBinding {
    public static final int recyclerLayoutFlags = 0;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarListBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
