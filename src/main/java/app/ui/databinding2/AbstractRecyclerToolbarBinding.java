/*
 * Base binding that holds a toolbar and an Epoxy recycler view, handed in by the constructor.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerToolbarBinding extends ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;

    public final Toolbar toolbar;

    public AbstractRecyclerToolbarBinding(DataBindingComponent dataBindingComponent, View root, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar2) {
        // Passes a local field count of 0, so the binding tracks no observable fields.
        super(dataBindingComponent, root, 0);
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar2;
    }
}
