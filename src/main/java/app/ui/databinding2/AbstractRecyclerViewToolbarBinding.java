/*
 * Base binding that holds a toolbar and a plain RecyclerView rather than an Epoxy one.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerViewToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public AbstractRecyclerViewToolbarBinding(DataBindingComponent dataBindingComponent, View root, RecyclerView recyclerView2, Toolbar toolbar2) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }
}
