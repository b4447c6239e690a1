/*
 * Abstract base for the calendar list binding. It holds final references to one EpoxyRecyclerView,
 * a progress bar and a toolbar, assigned from the constructor arguments, and sets NONE to 0 in the
 * static block without reading it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class CalendarListBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final EpoxyRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public CalendarListBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, ProgressBar progressBar, Toolbar toolbar2) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = epoxyRecyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar2;
    }
}
