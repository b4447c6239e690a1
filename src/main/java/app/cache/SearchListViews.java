/*
 * Groups the recycler view, search view and toolbar of a search list screen so that callers reach
 * them through one object. The root layout parameter is accepted but not stored.
 */
package app.cache;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchListViews {
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public SearchListViews(LinearLayout root, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
