/*
 * Holds eight child views of a layout whose root is a SwipeRefreshLayout. bind builds the concrete
 * binding by looking each view up by id, not through mapBindings. The root passed to bind doubles
 * as the swipe-to-refresh layout, so bind needs a root view of that class.
 */
package app.telvavia.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;
import com.welrerio.feature.telvavia.common.SearchSortTextView;

public abstract class GaldaRiaBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ComposeView searchView;
    public final Button registerButton;
    public final RecyclerView recyclerView;
    public final Button sortButton;
    public final SearchSortTextView sortBox;
    public final View searchDivider;
    public final FrameLayout sortLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public GaldaRiaBindingBase(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, Button button, RecyclerView recyclerView, Button button2, SearchSortTextView searchSortTextView, View view2, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
        // Passes 0 local fields, so no observable fields are tracked for this binding.
        super(dataBindingComponent, view, 0);
        this.searchView = composeView;
        this.registerButton = button;
        this.recyclerView = recyclerView;
        this.sortButton = button2;
        this.sortBox = searchSortTextView;
        this.searchDivider = view2;
        this.sortLayout = frameLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Binds layout/main_galdaria_fragment_biz_card_list, whose root is the swipe-to-refresh layout,
     * in the views' slot order (the sort button is the candidates count button).
     */
    public static GaldaRiaBindingBase bind(View view) {
        // findViewById returns null for a missing id, and a null passes the casts. A layout
        // lacking one of these ids therefore yields a binding with a null field rather than an
        // error here. A root of another class throws ClassCastException.
        return new GaldaRiaBindingImpl(
                null,
                view,
                (ComposeView) view.findViewById(R.id.dummySearchView),
                (Button) view.findViewById(R.id.registerTelvaViaButton),
                (RecyclerView) view.findViewById(R.id.recyclerView),
                (Button) view.findViewById(R.id.telvaViaCandidatesCount),
                (SearchSortTextView) view.findViewById(R.id.sortBox),
                view.findViewById(R.id.searchDivider),
                (FrameLayout) view.findViewById(R.id.sortLayout),
                (SwipeRefreshLayout) view);
    }
}
