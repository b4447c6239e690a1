/*
 * Abstract binding base for the call-history screen. It holds the fab, list, balloon and toolbar
 * views plus the current ScreenState, and leaves setViewData() to subclasses. It passes 0 to
 * ViewDataBinding as its count of observed local fields.
 */
package app.calllog.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.calllog.model.ScreenState;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.view.util.balloon.Balloon;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CandidatesBindingBase extends ViewDataBinding {
    /**
     * Always 0, set once in the static block.
     */
    public static final int ZERO;
    public final Balloon balloon;
    public final FloatingActionButton fab;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Written by a subclass's setViewData() and read in its binding pass. It is null until first
     * set.
     */
    public ScreenState viewData;

    static {
        ZERO = 0;
    }

    public CandidatesBindingBase(DataBindingComponent dataBindingComponent, View view, FloatingActionButton floatingActionButton, EpoxyRecyclerView epoxyRecyclerView, Balloon balloon, Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.fab = floatingActionButton;
        this.recyclerView = epoxyRecyclerView;
        this.balloon = balloon;
        this.toolbar = toolbar;
    }

    /**
     * CallHistoryActivityBinding implements this by storing the state, raising dirty bit 1 and
     * requesting a rebind.
     */
    public abstract void setViewData(ScreenState screenState);
}
