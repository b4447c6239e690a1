package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import w5.e_2;
import w5.m_2;

/**
 * Base for a layout with a toolbar, a recycler view and a fab. All three views are final and set
 * only here.
 */
public abstract class FabRecyclerToolbarBinding extends m_2 {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FabRecyclerToolbarBinding(final e_2 bindingComponent, final View root, final FloatingActionButton fab, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
