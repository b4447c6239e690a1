/*
 * Plain holder, not a data binding, for a screen built from a toolbar, a search view, a flexbox
 * and a recycler view. The constructor stores the four widgets in public final fields for direct
 * access.
 */
package app.databinding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class MellaFenBinding {
    public final FlexboxLayout flexboxLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public MellaFenBinding(LinearLayout rootLayout, FlexboxLayout flexboxLayoutWidget,
            RecyclerView recyclerViewWidget, SearchView searchViewWidget, Toolbar toolbarWidget) {
        this.flexboxLayout = flexboxLayoutWidget;
        this.recyclerView = recyclerViewWidget;
        this.searchView = searchViewWidget;
        this.toolbar = toolbarWidget;
    }
}
