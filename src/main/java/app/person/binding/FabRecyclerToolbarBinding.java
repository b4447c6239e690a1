/*
 * Base binding that holds a screen's floating action button, RecyclerView and Toolbar, all
 * supplied by the subclass constructor. It declares no variables, and the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FabRecyclerToolbarBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FabRecyclerToolbarBinding(final DataBindingComponent bindingComponent, final View root, final FloatingActionButton fab, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
