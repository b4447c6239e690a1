/*
 * Binds a search list layout. bind finds the recycler view, search view, selected switch and
 * toolbar among the root's children and wraps them in one binding. The lookups run in that fixed
 * order and stop at the first miss, which is reported by its resource name.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final SwitchCompat selectedSwitch;

    public final Toolbar toolbar;

    public SearchListBinding(RecyclerView recyclerView, SearchView searchView, SwitchCompat selectedSwitch, Toolbar toolbar) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.selectedSwitch = selectedSwitch;
        this.toolbar = toolbar;
    }

    /**
     * id always holds the ID currently being looked up, so when a lookup returns null the message
     * names that view. For example, with searchView missing, the message ends with the resource
     * name of R.id.searchView and the later views are never looked up.
     */
    public static SearchListBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.searchView;
            final SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
            if (searchView != null) {
                id = R.id.selectedSwitch;
                final SwitchCompat selectedSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.selectedSwitch);
                if (selectedSwitch != null) {
                    id = R.id.toolbar;
                    final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        LinearLayout rootView = (LinearLayout) view;
                        return new SearchListBinding(recyclerView, searchView, selectedSwitch, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing child surfaces as NullPointerException rather than a null return, so callers
        // get either a fully populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
