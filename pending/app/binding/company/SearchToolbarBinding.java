package app.binding.company;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import w5.e_2;
import w5.m_2;

/**
 * Holds three views with no bindable variables. Passing 0 to the superclass means no observed
 * fields.
 */
public abstract class SearchToolbarBinding extends m_2 {
    public final FragmentContainerView searchResultContainer;
    public final SearchView searchView;
    public final Toolbar toolbar;

    /**
     * Argument order is container, search view, then toolbar, which differs from the field
     * declaration order.
     */
    public SearchToolbarBinding(e_2 dataBindingComponent, View view, FragmentContainerView fragmentContainerView, SearchView searchView2, Toolbar toolbar2) {
        super(dataBindingComponent, view, 0);
        this.searchResultContainer = fragmentContainerView;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
    }
}
