package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a screen made of a title include, an error include, a recycler view and a
 * toolbar; it only stores them.
 */
public abstract class FamiliarUserActivityBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final TitleBinding userSummary;
    public final ErrorActionBinding networkError;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FamiliarUserActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TitleBinding userSummary,
                                       ErrorActionBinding networkError, RecyclerView recyclerView, Toolbar toolbar) {
        // The 2 reserves the two observed slots that CompanyFamiliarUsersActivityBinding uses in
        // onFieldChange for its title and error includes.
        super(bindingComponent, root, 2);
        this.userSummary = userSummary;
        this.networkError = networkError;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
