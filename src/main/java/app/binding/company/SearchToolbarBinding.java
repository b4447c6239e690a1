/*
 * Holds the views of a search screen: a toolbar, a search view, a fragment container for results
 * and a progress bar. It has no variables to bind.
 */
package app.binding.company;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public final FragmentContainerView searchResultContainer;
    public final SearchView searchView;
    public final Toolbar toolbar;
    /** The search's progress bar, looked up in the root by its id (the layout holds no binding for it). */
    public final ProgressBar progressBar;

    public SearchToolbarBinding(DataBindingComponent dataBindingComponent, View view, FragmentContainerView fragmentContainerView, SearchView searchView2, Toolbar toolbar2) {
        // Passes 0, so no local fields are observed.
        super(dataBindingComponent, view, 0);
        this.searchResultContainer = fragmentContainerView;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
        // findViewById returns null when the root holds no view with this id, so progressBar can
        // be null.
        this.progressBar = view.findViewById(com.welrerio.R.id.progressBar);
    }
}
