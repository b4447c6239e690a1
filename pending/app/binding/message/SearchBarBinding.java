package app.binding.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import w5.m_2;

/**
 * Binding holding the toolbar, search view and fragment container of one layout. It has no
 * included child binding.
 */
public abstract class SearchBarBinding extends m_2 {
    public final FrameLayout fragmentContainer;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public SearchBarBinding(w5.e_2 dataBindingComponent, View view, FrameLayout frameLayout, SearchView searchView2, Toolbar toolbar2) {
        super(dataBindingComponent, view, 0);
        this.fragmentContainer = frameLayout;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
    }
}
