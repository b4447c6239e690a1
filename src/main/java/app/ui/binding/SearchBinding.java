/*
 * Holds the views of the department colleague search screen and two independent states, a
 * DepartmentListState and a SearchState2. Subclasses implement separate setters so each state can
 * change and be rebound on its own. The static inflate method builds the binding from its layout
 * and attaches it to the given root when attachToRoot is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.department.follow.DepartmentListState;
import app.department.follow.SearchState2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int DEFAULT_DIRTY_FLAG = 0;
    public final EpoxyRecyclerView bottomList;
    public final MessageView emptyMessage;
    public final MessageView messageBottom;
    public final MessageView messageTop;
    public SearchState2 searchState;
    public final SearchView searchView;
    public DepartmentListState state;
    public final Toolbar toolbar;
    public final EpoxyRecyclerView topList;

    /**
     * The argument order is top message, bottom message, top list, bottom list, search view and
     * toolbar, with the empty message last.
     */
    public SearchBinding(DataBindingComponent dataBindingComponent, View view, MessageView messageView, MessageView messageView2, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, SearchView searchView, Toolbar toolbar, MessageView messageView3) {
        super(dataBindingComponent, view, 0);
        this.messageTop = messageView;
        this.messageBottom = messageView2;
        this.topList = epoxyRecyclerView;
        this.bottomList = epoxyRecyclerView2;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.emptyMessage = messageView3;
    }

    /** Inflates the department colleague search screen's layout and binds it. */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.welrerio.R.layout.follow_management_activity_department_colleague_search, root, attachToRoot);
    }

    public abstract void setSearchState(SearchState2 searchState2);

    public abstract void setState(DepartmentListState departmentListState);
}
